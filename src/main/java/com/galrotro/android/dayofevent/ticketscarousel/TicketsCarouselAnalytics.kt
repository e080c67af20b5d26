package com.galrotro.android.dayofevent.ticketscarousel

/** What the tickets carousel reports to the host's analytics. */
interface TicketsCarouselAnalytics
