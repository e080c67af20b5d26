/*
 * Wraps receiver registration in an RxJava 2 Observable that emits each matching broadcast with
 * the context and intent it arrived with.
 */
package com.galrotro.android.rx.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable

/** System broadcasts as an Observable: a receiver is registered while it is subscribed. */
object BroadcastObservable {
    class Broadcast(val context: Context, val intent: Intent)

    fun create(context: Context, filter: IntentFilter): Observable<Broadcast> = Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = emitter.onNext(Broadcast(context, intent))
        }
        context.registerReceiver(receiver, filter)
        /**
         * Each subscriber registers its own receiver, and disposing unregisters it.
         */
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
}
