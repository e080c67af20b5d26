package com.galrotro.android.transfers.manager

/** What the transfer manager reports to the host's analytics. */
interface TransferManagerAnalytics
