package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import java.io.File

/** Keeps the downloaded PDF of each ticket group. */
class PdfDiskCache(fileManager: DayOfEventRepositoryFileManager) {
    private val directory = fileManager.directory("pdf")

    fun file(ticketGroupId: String) = File(directory, "$ticketGroupId.pdf")
}
