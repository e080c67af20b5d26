/*
 * Defines PDF downloads keyed by ticket group id: downloadPdf returns nothing, so progress is seen
 * only through pdfDownloadUpdates, and cached PDFs take part in purging.
 */
package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable

interface PdfRepository : DayOfEventCachePurger {
    /**
     * Emits on this observable when there are updates to any PDF download.
     */
    fun pdfDownloadUpdates(): Observable<PdfDownloadState>

    /**
     * Starts downloading the PDF. Updates for the progress of the download can be observed here: [pdfDownloadUpdates]
     */
    fun downloadPdf(ticketGroupId: String, url: String)
}
