package com.belravel.nba.mobile.home.recycler.utils

/** Hears the profile form's changes: all values changed so far, by profile key. */
fun interface ProfileUpdateListener {
    fun onProfileUpdated(profile: MutableMap<String, String>)
}
