package com.galrotro.android.dayofevent.transfer.accept

/** What the transfer accept screen reports to the host's analytics. */
interface TransferAcceptAnalytics
