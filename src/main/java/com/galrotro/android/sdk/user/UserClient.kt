/*
 * Fetches the signed-in user from the API. On success it hands the user to the auth controller
 * before subscribers receive it; a failed call updates nothing.
 */
package com.galrotro.android.sdk.user

import android.content.Context
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.network.SdkApi
import io.reactivex.Single

/** The signed-in user's account, fresh from the API. */
class UserClient(private val context: Context, private val sdkAuthController: SdkAuthController, private val sdkApi: SdkApi) {
    fun user(): Single<User> = sdkApi.me().doOnSuccess(sdkAuthController::updateUser)
}
