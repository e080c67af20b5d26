package com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics

/** Where the "list on the marketplace" steps report what the user does. */
interface ListOnGalroTroAnalytics
