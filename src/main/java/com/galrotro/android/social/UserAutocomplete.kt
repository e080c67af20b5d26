package com.galrotro.android.social

/** Suggests people to send tickets to. */
interface UserAutocomplete
