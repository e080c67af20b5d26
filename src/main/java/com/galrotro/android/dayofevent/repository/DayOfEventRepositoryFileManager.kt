package com.galrotro.android.dayofevent.repository

import android.content.Context
import java.io.File

/** Where the day-of-event data is kept for offline use: one folder per kind, in the app's files. */
class DayOfEventRepositoryFileManager(context: Context) {
    private val root = File(context.applicationContext.filesDir, "dayofevent")

    fun directory(name: String): File = File(root, name).apply { mkdirs() }
}
