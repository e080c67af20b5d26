/*
 * Maps a thrown error: an HTTP error whose body reads as an API error becomes Api; any other
 * throwable, including HTTP errors with an empty or unreadable body, becomes Unknown holding that
 * throwable, never SignedOut.
 */
package com.galrotro.data.mapper.error

import com.galrotro.domain.common.failure.domain.UnknownDomain
import retrofit2.HttpException

/** Turns what a call to the API threw into its [GalroTroApiFailure]. */
class GalroTroApiFailureMapper(
    private val httpExceptionMapper: HttpExceptionMapper,
    private val apiErrorClassMapper: ApiErrorClassMapper,
    private val unknownMapper: UnknownDomain.Mapper,
) {
    fun map(throwable: Throwable): GalroTroApiFailure =
        (throwable as? HttpException)?.let { apiErrorClassMapper.map(httpExceptionMapper.map(it)) }
            ?.let { GalroTroApiFailure.Api(it) }
            ?: GalroTroApiFailure.Unknown(unknownMapper.map(throwable))
}
