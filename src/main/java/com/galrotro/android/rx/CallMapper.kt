package com.galrotro.android.rx

import retrofit2.Call
import retrofit2.HttpException

object CallMapper {
    /**
     * A single that makes the call (a fresh copy of it for each subscriber) and emits its body, or
     * fails with an [HttpException] for an unsuccessful answer.
     */
    @JvmStatic
    fun <T : Any> fromCallCompat(call: Call<T>): rx.Single<T> = rx.Single.fromCallable {
        val response = call.clone().execute()
        if (!response.isSuccessful) throw HttpException(response)
        response.body() ?: throw HttpException(response)
    }
}
