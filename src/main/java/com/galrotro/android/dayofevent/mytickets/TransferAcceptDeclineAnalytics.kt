package com.galrotro.android.dayofevent.mytickets

/** What accepting or declining a transfer from "my tickets" reports to the host's analytics. */
interface TransferAcceptDeclineAnalytics
