/*
 * Reports every download step as a PdfDownloadState on one shared stream, which is the only way
 * callers learn results. A network download is written to a temporary file next to the target and
 * then renamed into place.
 */
package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

/** Downloads ticket groups' PDFs into [cache]; a group's PDF already there is not downloaded again. */
class PdfRepositoryImpl(private val api: PdfApi, private val cache: PdfDiskCache) : PdfRepository {
    /**
     * The relay replays nothing and never terminates, so subscribers see only states emitted after
     * they subscribe, and a Failed state doesn't end the stream.
     */
    private val updates = PublishRelay.create<PdfDownloadState>()

    override fun pdfDownloadUpdates(): Observable<PdfDownloadState> = updates

    override fun downloadPdf(ticketGroupId: String, url: String) {
        val file = cache.file(ticketGroupId)
        // This path emits on the caller's thread, while network results emit on an io thread.
        if (file.isFile) {
            updates.accept(PdfDownloadState.Downloaded(ticketGroupId, file))
            return
        }
        updates.accept(PdfDownloadState.Downloading(ticketGroupId))
        api.downloadPdf(url)
            .subscribeOn(Schedulers.io())
            .map { body ->
                val tmp = File.createTempFile(file.name, ".part", file.parentFile)
                try {
                    body.use { tmp.outputStream().use { out -> it.byteStream().copyTo(out) } }
                    if (!tmp.renameTo(file)) throw IOException("Could not move downloaded PDF into place")
                } finally {
                    // After a successful rename there is nothing left here to delete.
                    tmp.delete()
                }
                file
            }
            .subscribe(
                { updates.accept(PdfDownloadState.Downloaded(ticketGroupId, it)) },
                { file.delete(); updates.accept(PdfDownloadState.Failed(ticketGroupId, it)) }
            )
    }

    /** PDFs are kept by ticket group, not by event: a purge of events leaves them. */
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> = Observable.just(false)
}
