package com.galrotro.android.sdk

import android.content.Context
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences

/** The SDK's settings that outlive a run, in the app's shared preferences. */
class SdkPreferences(context: Context) : DayOfEventRepositoryPreferences {
    private val preferences = context.getSharedPreferences("galrotro_sdk", Context.MODE_PRIVATE)

    override var lastMyTicketsFetch: Long
        get() = preferences.getLong("last_my_tickets_fetch", 0)
        set(value) = preferences.edit().putLong("last_my_tickets_fetch", value).apply()
}
