package com.galrotro.android.contract

import io.reactivex.Observable

/** Whether the device is online. */
interface NetworkStatusService {
    fun isConnected(): Boolean

    /** Emits the current state, then each change of it. */
    fun connectivityChanges(): Observable<Boolean>
}
