package com.galrotro.android.dayofevent.eventtickets.api

/** The ticketing API's calls for wallet passes of tickets. */
interface GooglePayPassesApi
