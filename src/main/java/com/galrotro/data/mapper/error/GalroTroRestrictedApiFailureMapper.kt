package com.galrotro.data.mapper.error

import retrofit2.HttpException

/** [GalroTroApiFailureMapper] for calls restricted to a signed-in user: a refused sign-in is [GalroTroApiFailure.SignedOut]. */
class GalroTroRestrictedApiFailureMapper(private val apiFailureMapper: GalroTroApiFailureMapper) {
    fun map(throwable: Throwable): GalroTroApiFailure =
        if (throwable is HttpException && throwable.code() == 401) GalroTroApiFailure.SignedOut else apiFailureMapper.map(throwable)
}
