package com.galrotro.android.transfers.summary

/** What the transfer summary reports to the host's analytics. */
interface TransferSummaryAnalytics
