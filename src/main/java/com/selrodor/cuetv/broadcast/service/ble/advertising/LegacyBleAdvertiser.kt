/*
 * Advertises with the pre-O startAdvertising API using one shared callback. Each start stops the
 * previous advertisement, builds settings from the timeout and data from the payload, and hands
 * both to the system. Results come back only as log lines in the callback.
 */
package com.selrodor.cuetv.broadcast.service.ble.advertising

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.util.Log

class LegacyBleAdvertiser(uuid: String, timeout: Int) : BleAdvertiser(uuid, timeout) {

    /**
     * This object identifies the running advertisement to stopAdvertising, so it must stay the one
     * passed to startAdvertising.
     */
    private val advertiseCallback: AdvertiseCallback?

    init {
        advertiseCallback = LegacyAdvertiseCallback()
    }

    override fun startAdvertising(triggerPayload: ByteArray) {
        // Stopping first lets a new payload replace the old one. Starting again with the same
        // callback while it runs would fail with ADVERTISE_FAILED_ALREADY_STARTED.
        stopAdvertising()
        val settings = buildSettings(timeout)
        // A payload that is too large throws here, after the previous advertisement has already
        // been stopped.
        val data = buildAdvertiseData(serviceUuid, triggerPayload)
        Log.d(TAG, "Starting advertising: $data")
        advertiser?.startAdvertising(settings, data, advertiseCallback)
    }

    override fun stopAdvertising() {
        Log.d(TAG, "Stopping advertising")
        advertiser?.stopAdvertising(advertiseCallback)
    }

    private inner class LegacyAdvertiseCallback : AdvertiseCallback() {

        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            Log.d(TAG, "Advertising successfully started: $settingsInEffect")
        }

        override fun onStartFailure(errorCode: Int) {
            when (errorCode) {
                AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS -> Log.w(TAG, "Too many advertisers")
                AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR -> Log.w(TAG, "Internal error")
                AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED -> Log.w(TAG, "Previous advertise is still running")
                AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE -> Log.w(TAG, "Message is too large")
                AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED -> Log.w(TAG, "Feature not supported")
            }
        }
    }

    companion object {
        private const val TAG = "b"

        /**
         * AdvertiseSettings.Builder rejects a timeout below 0 or above 180000 ms with
         * IllegalArgumentException; 0 sets no time limit.
         */
        private fun buildSettings(timeout: Int): AdvertiseSettings {
            return AdvertiseSettings.Builder()
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                    .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                    .setConnectable(false)
                    .setTimeout(timeout)
                    .build()
        }
    }

}
