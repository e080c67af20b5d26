package com.galrotro.android.transfers.initiation

/** What starting a transfer reports to the host's analytics. */
interface TransferInitiationAnalytics
