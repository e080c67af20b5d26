package com.galrotro.android.payoutmethods

/** What the payout method screens report to the host's analytics. */
interface PayoutMethodUiAnalytics
