package com.galrotro.android.dayofevent.mytickets.analytics

/** What the "my tickets" screen reports to the host's analytics. */
interface MyTicketsAnalytics
