package com.galrotro.android.users

import com.galrotro.android.contract.AuthController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.User
import rx.Observable

/** The signed-in user's account details, for the screens that change them. */
class AccountRepository(
    private val sdkApi: SdkApi,
    private val authController: AuthController,
    private val rxSchedulerFactory: RxSchedulerFactory
) {
    /** The account as the API has it now; the SDK keeps it as the current user. */
    fun account(): Observable<User> =
        Observable.fromCallable { sdkApi.me().blockingGet() }
            .doOnNext(authController::updateUser)
            .subscribeOn(rxSchedulerFactory.api())
}
