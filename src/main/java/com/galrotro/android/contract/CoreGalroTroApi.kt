package com.galrotro.android.contract

import com.galrotro.android.sdk.user.User
import io.reactivex.Single
import retrofit2.http.GET

/** The ticketing API's calls that every part of the SDK uses. */
interface CoreGalroTroApi {
    @GET("me")
    fun me(): Single<User>
}
