/*
 * Gives the signed-in user's orders as a cold Observable. TransactionsControllerImpl checks
 * sign-in and then connectivity, and then waits on the API call, all on the API scheduler. Each
 * subscription repeats both checks and the call, and a failed check reaches the subscriber as an
 * error.
 */
package com.galrotro.android.dayofevent.history

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.model.Transaction
import rx.Observable

/** The signed-in user's orders. */
interface TransactionsController {
    /**
     * Emits one list and completes, or emits an error.
     */
    fun transactions(): Observable<List<Transaction>>
}

/** Loads the orders from the API; a signed-out user, or one offline, gets an error. */
class TransactionsControllerImpl(
    private val authController: AuthController,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val coreGalroTroApi: CoreGalroTroApi
) : TransactionsController {
    override fun transactions(): Observable<List<Transaction>> = Observable.fromCallable {
        // check throws IllegalStateException, which fromCallable delivers as onError; sign-in is
        // tested first, so a signed-out user who is also offline gets "Not signed in".
        check(authController.isLoggedIn()) { "Not signed in" }
        check(networkStatusService.isConnected()) { "Offline" }
        // blockingGet waits on the thread chosen by subscribeOn below, which is the API
        // scheduler's, not the caller's.
        coreGalroTroApi.transactions().blockingGet()
    }.subscribeOn(rxSchedulerFactory.api())
}
