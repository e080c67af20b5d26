package com.galrotro.android.dayofevent.widgets.genericlist

/** What the generic content widgets report to the host's analytics. */
interface GenericContentAnalytics
