/*
 * Advertises through one AdvertisingSet on Android O and later. The first startAdvertising starts
 * a set and the callback stores it. Later calls reuse that set by disabling it, swapping its data
 * and enabling it again. stopAdvertising ends the set, and the callback then clears the field so
 * the next start creates a new one.
 */
package com.selrodor.cuetv.broadcast.service.ble.advertising

import android.annotation.TargetApi
import android.bluetooth.le.AdvertisingSet
import android.bluetooth.le.AdvertisingSetCallback
import android.bluetooth.le.AdvertisingSetParameters
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi

@TargetApi(Build.VERSION_CODES.O)
class ExtendedBleAdvertiser(uuid: String, timeout: Int) : BleAdvertiser(uuid, timeout) {
    /**
     * Written only from the callback, so it stays null from the first start until
     * onAdvertisingSetStarted arrives.
     */
    private var advertisingSet: AdvertisingSet? = null
    private val advertisingSetCallback: AdvertisingSetCallback?

    init {
        advertisingSetCallback = ExtendedAdvertiseCallback()
    }

    override fun startAdvertising(triggerPayload: ByteArray) {
        val data = buildAdvertiseData(serviceUuid, triggerPayload)
        // advertising duration is given in 10 ms units
        val duration = timeout / 10
        advertisingSet?.let {
            // The data is swapped while advertising is disabled. It is then re-enabled with a
            // fresh duration and 0 maximum extended events, which sets no event limit.
            it.enableAdvertising(false, 0, 0)
            it.setAdvertisingData(data)
            it.enableAdvertising(true, duration, 0)
        } ?: run {
            val parameters = buildParameters()
            Log.d(TAG, "Starting advertising: $data")
            // Null scan response, periodic parameters and periodic data mean only the main
            // advertising data is sent.
            advertiser?.startAdvertisingSet(parameters, data, null,
                    null, null,
                    duration, 0, advertisingSetCallback)
        }
    }

    override fun stopAdvertising() {
        Log.d(TAG, "Stopping advertising")
        advertiser?.stopAdvertisingSet(advertisingSetCallback)
    }

    private inner class ExtendedAdvertiseCallback : AdvertisingSetCallback() {

        /**
         * Stores the set so the next startAdvertising takes the reuse path; the status is only
         * logged.
         */
        override fun onAdvertisingSetStarted(advertisingSet: AdvertisingSet?, txPower: Int, status: Int) {
            setAdvertisingSet(advertisingSet)
            when (status) {
                AdvertisingSetCallback.ADVERTISE_SUCCESS -> Log.d(TAG, "Advertising successfully started")
                AdvertisingSetCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS -> Log.w(TAG, "Too many advertisers")
                AdvertisingSetCallback.ADVERTISE_FAILED_INTERNAL_ERROR -> Log.w(TAG, "Internal error")
                AdvertisingSetCallback.ADVERTISE_FAILED_ALREADY_STARTED -> Log.w(TAG, "Previous advertise is still running")
                AdvertisingSetCallback.ADVERTISE_FAILED_DATA_TOO_LARGE -> Log.w(TAG, "Message is too large")
                AdvertisingSetCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED -> Log.w(TAG, "Feature not supported")
            }
        }

        override fun onAdvertisingSetStopped(advertisingSet: AdvertisingSet?) {
            Log.d(TAG, "Advertising successfully stopped")
            setAdvertisingSet(null)
        }

        override fun onAdvertisingDataSet(advertisingSet: AdvertisingSet?, status: Int) {
            Log.d(TAG, "Advertising data set: $status")
        }

        override fun onAdvertisingEnabled(advertisingSet: AdvertisingSet?, enable: Boolean, status: Int) {
            Log.d(TAG, "Advertising enabled=$enable")
        }
    }

    private fun setAdvertisingSet(advertisingSet: AdvertisingSet?) {
        this.advertisingSet = advertisingSet
    }

    companion object {
        private const val TAG = "c"

        @RequiresApi(Build.VERSION_CODES.O)
        private fun buildParameters(): AdvertisingSetParameters {
            // Legacy mode keeps to the 31-byte packet that the inherited maxPayloadSize assumes.
            // Non-connectable matches the settings of the legacy advertiser.
            return AdvertisingSetParameters.Builder()
                    .setLegacyMode(true)
                    .setInterval(AdvertisingSetParameters.INTERVAL_HIGH)
                    .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_HIGH)
                    .setConnectable(false)
                    .build()
        }
    }

}
