package com.galrotro.android.dayofevent.eventtickets.transfersell

/** What cancelling a transfer or a sale reports to the host's analytics. */
interface TransferCancelAnalytics
