package com.galrotro.android.transfers.details

/** What the transfer details report to the host's analytics. */
interface TransferDetailsAnalytics
