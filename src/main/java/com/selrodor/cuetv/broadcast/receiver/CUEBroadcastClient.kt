package com.selrodor.cuetv.broadcast.receiver

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.selrodor.cuetv.broadcast.receiver.ble.CUEBleBroadcastClientImpl

/**
 * Annotated methods run on the matching lifecycle events once the object is added as an observer
 * of a lifecycle.
 */
interface CUEBroadcastClient : LifecycleObserver {
    val listener: OnCueTriggerListener

    fun requiredPermissions(): Array<String>

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release()

    interface OnCueTriggerListener {
        fun onCueTriggerHeard(trigger: String)
    }

    companion object {
        /**
         * Factory method
         *
         * @param context
         * @param uuid          BLE UUID (must match the sender's UUID)
         * @param listener      Trigger listener
         * @param lifecycleOwner LifecycleOwner can be activity or fragment
         * @return CUEBroadcastClient
         */
        fun create(
            context: Context,
            uuid: String,
            listener: OnCueTriggerListener,
            lifecycleOwner: LifecycleOwner?
        ): CUEBroadcastClient {
            // With a null lifecycleOwner nothing is registered, so the caller must call start,
            // stop and release itself.
            val service = CUEBleBroadcastClientImpl(context, uuid, listener)
            lifecycleOwner?.lifecycle?.addObserver(service)
            return service
        }
    }
}
