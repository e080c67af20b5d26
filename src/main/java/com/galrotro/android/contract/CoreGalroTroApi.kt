package com.galrotro.android.contract

import com.galrotro.android.sdk.model.Transaction
import com.galrotro.android.sdk.user.User
import com.galrotro.domain.common.model.SgUser
import io.reactivex.Single
import retrofit2.http.GET

/** The ticketing API's calls that every part of the SDK uses. */
interface CoreGalroTroApi {
    @GET("me")
    fun me(): Single<User>

    @GET("transactions")
    fun transactions(): Single<List<Transaction>>

    /** The service's users that the user can send tickets to. */
    @GET("transfer_recipients")
    fun transferRecipients(): Single<List<SgUser>>
}
