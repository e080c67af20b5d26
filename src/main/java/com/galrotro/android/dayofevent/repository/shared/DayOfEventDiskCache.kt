/*
 * Stores day-of-event data as one JSON file per id, named id.json, in a folder from the file
 * manager; MembershipCardsDiskCache and WidgetsDiskCache fix only the folder and the parsed type.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.google.gson.Gson
import io.reactivex.Scheduler
import java.io.File

/** Keeps one JSON file per id of day-of-event data, written on [scheduler]. */
open class DayOfEventDiskCache<T : Any>(
    fileManager: DayOfEventRepositoryFileManager,
    folder: String,
    val scheduler: Scheduler,
    private val gson: Gson,
    private val crashReporter: CrashReporter,
    private val type: Class<T>
) {
    private val directory = fileManager.directory(folder)

    private fun file(id: String) = File(directory, "$id.json")

    /** The cached data, or null; a file that can't be read is dropped. */
    fun read(id: String): DayOfEventData<T>? {
        val file = file(id)
        if (!file.isFile) return null
        return try {
            // The file's last-modified time serves as the fetch time, because write runs right
            // after each fetch.
            DayOfEventData(gson.fromJson(file.readText(), type), file.lastModified())
        } catch (e: Exception) {
            crashReporter.failsafe(e)
            // Deleting the unreadable file makes later reads return null instead of reporting the
            // same error again.
            file.delete()
            null
        }
    }

    fun write(id: String, data: T) {
        file(id).writeText(gson.toJson(data))
    }

    /**
     * list() can return null, for example when the directory is missing, hence orEmpty; a file
     * named "123.json" gives the id "123".
     */
    fun ids(): Set<String> = directory.list().orEmpty().filter { it.endsWith(".json") }.map { it.removeSuffix(".json") }.toSet()

    fun delete(id: String) {
        file(id).delete()
    }
}
