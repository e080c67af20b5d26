package com.galrotro.android.dayofevent.mytickets.ingestions

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter

/** Tickets the user brings in from other sellers, for the "my tickets" feed. */
class MyTicketsIngestionsController(
    private val coreGalroTroApi: CoreGalroTroApi,
    private val crashReporter: CrashReporter
)
