package com.belravel.nba.mobile.home.recycler

import android.content.Context
import android.os.AsyncTask
import android.preference.PreferenceManager

/**
 * Looks up, off the main thread, whether the item of the given id was opened before (the ids in
 * the default preferences' set [READ_ITEMS]) and tells the listener, if any.
 */
@Suppress("DEPRECATION")
class IsItemReadTask(private val listener: ((Boolean) -> Unit)?, context: Context) : AsyncTask<String, Void, Boolean>() {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    override fun doInBackground(vararg ids: String): Boolean =
        preferences.getStringSet(READ_ITEMS, emptySet())!!.contains(ids[0])

    override fun onPostExecute(read: Boolean) {
        listener?.invoke(read)
    }

    companion object {
        const val READ_ITEMS = "read items"
    }
}
