/*
 * One Retrofit call that downloads a file from an absolute URL given at call time.
 */
package com.galrotro.android.dayofevent.eventtickets.api.pdf

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Downloads a ticket group's PDF. */
interface PdfApi {
    @Streaming
    @GET
    fun downloadPdf(@Url url: String): Single<ResponseBody>
}
