package com.galrotro.android.support.ui

/** What the support screens report to the host's analytics. */
interface SupportSelectContactMethodAnalytics
