package com.galrotro.android.dayofevent.eventtickets.analytics

/** What the event tickets screen reports to the host's analytics. */
interface EventTicketsAnalytics
