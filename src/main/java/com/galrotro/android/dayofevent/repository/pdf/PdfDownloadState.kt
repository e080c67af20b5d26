/*
 * The states PdfRepositoryImpl emits, each naming its ticket group: Downloading when a request
 * starts, then either Downloaded with the file or Failed with the error.
 */
package com.galrotro.android.dayofevent.repository.pdf

import java.io.File

/** How a ticket group's PDF download stands. */
sealed class PdfDownloadState(val ticketGroupId: String) {
    class Downloading(ticketGroupId: String) : PdfDownloadState(ticketGroupId)
    class Downloaded(ticketGroupId: String, val file: File) : PdfDownloadState(ticketGroupId)
    class Failed(ticketGroupId: String, val error: Throwable) : PdfDownloadState(ticketGroupId)
}
