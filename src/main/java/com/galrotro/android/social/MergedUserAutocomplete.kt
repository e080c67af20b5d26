package com.galrotro.android.social

/** Suggestions from each of [sources]. */
class MergedUserAutocomplete(val sources: List<UserAutocomplete>) : UserAutocomplete
