package com.selrodor.cuetv.broadcast.service

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.selrodor.cuetv.broadcast.service.ble.CUEBroadcastServiceImpl
import com.selrodor.engine.CUEEngine

/**
 * CUEBroadcastService - used to broadcast encoded
 * messages using Bluetooth LE advertising.
 */
interface CUEBroadcastService : LifecycleObserver {

    fun requiredPermissions(): Array<String>

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release()

    /**
     * Main method to broadcast data
     *
     * @param data message payload
     */
    fun broadcast(data: ByteArray)

    companion object {
        /**
         * Factory method
         *
         * @param context
         * @param uuid          BLE UUID
         * @param lifecycleOwner LifecycleOwner can be activity or fragment
         * @return CUEBroadcastService
         */
        fun create( context: Context, uuid: String, lifecycleOwner: LifecycleOwner? ): CUEBroadcastService {
            // Throws IllegalAccessException, which Kotlin does not declare; Java callers should
            // check isSupported first or catch it.
            return if (CUEBroadcastService.isSupported(context)) {
                CUEBroadcastServiceImpl(context, uuid).apply {
                    // Only release is bound to a lifecycle event (ON_DESTROY); broadcasting
                    // happens only through explicit broadcast calls.
                    lifecycleOwner?.lifecycle?.addObserver(this)
                }
            } else {
                throw IllegalAccessException("Current device doesn't support CUE broadcast service")
            }
        }

        /**
         * Check if current device can support CUEBroadcastService
         *
         * @param context
         * @return if CUEBroadcastService is supported
         */
        fun isSupported(context: Context): Boolean {
            // API 21 is the first level with the android.bluetooth.le advertising classes; the
            // feature check excludes devices without LE hardware.
            return Build.VERSION.SDK_INT >= 21 &&
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        }

        /**
         * Register BroadcastService in CUEEngine
         *
         * @param broadcastService
         * @param callback
         */
        fun registerBroadcastService(broadcastService: CUEBroadcastService, callback: CUESymbolsCallback?) {
            // Replaces any receiver callback set earlier on the shared engine instance; callback
            // may be null.
            CUEEngine.getInstance().setReceiverCallback(ReceiverCallback(callback, broadcastService))
        }
    }
}
