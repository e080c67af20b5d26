package com.galrotro.android.dayofevent.repository.eventtickets

/** Wallet passes of the user's tickets. */
interface GooglePayPassesRepository
