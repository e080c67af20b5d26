/*
 * Reports whether the active network is connected, and turns connectivity broadcasts into a stream
 * of online states delivered on the main thread.
 */
package com.galrotro.android.sdk.dagger.modules

import android.net.ConnectivityManager
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.broadcast.BroadcastObservable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable

/** Online state from the connectivity service, rechecked at each connectivity broadcast. */
class SdkNetworkStatusService(
    private val connectivityManager: ConnectivityManager,
    private val schedulers: RxSchedulerFactory2,
    private val connectivityBroadcasts: Observable<BroadcastObservable.Broadcast>
) : NetworkStatusService {
    /**
     * No active network yields null, which the == true check turns into false.
     */
    @Suppress("DEPRECATION")
    override fun isConnected() = connectivityManager.activeNetworkInfo?.isConnected == true

    /**
     * The state is read at subscription, each broadcast rereads it, and repeats are dropped. For
     * example, starting true, then broadcasts reading true and false, emits true then false.
     */
    override fun connectivityChanges(): Observable<Boolean> =
        connectivityBroadcasts.map { isConnected() }.startWith(Observable.fromCallable { isConnected() }).distinctUntilChanged().observeOn(schedulers.main())
}
