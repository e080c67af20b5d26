package com.galrotro.android.dayofevent.ticketsale

/** What the ticket sale screen reports to the host's analytics. */
interface TicketSaleAnalytics
