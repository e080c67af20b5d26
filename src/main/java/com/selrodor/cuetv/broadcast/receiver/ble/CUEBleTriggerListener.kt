/*
 * Turns BLE scan results into trigger events. Each scan record's service data is looked up under
 * the configured UUID, the bytes are parsed by CUEBroadcastUtils.parseMessage, and a parsed
 * trigger reaches the listener only when it differs from the previous one.
 */
package com.selrodor.cuetv.broadcast.receiver.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord
import android.os.ParcelUuid
import android.util.Log

import com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient
import com.selrodor.cuetv.broadcast.receiver.ble.scanner.CUEScanResultListener
import com.selrodor.cuetv.broadcast.utils.CUEBroadcastUtils

/**
 * CUEScanResultListener implementation.
 * Detect Trigger from advertising data and issue
 * event as CUEBroadcastClient.OnCueTriggerListener
 */
open class CUEBleTriggerListener(uuid: String, private val listener: CUEBroadcastClient.OnCueTriggerListener? = null) : CUEScanResultListener {

    /**
     * ParcelUuid.fromString throws IllegalArgumentException for a malformed uuid, so a bad string
     * fails at construction.
     */
    private val serviceUuid = ParcelUuid.fromString(uuid)
    private var lastTrigger : String? = null

    override fun onDeviceFound(device: BluetoothDevice, rssi: Int, scanResult: ScanRecord?) {
        val serviceData = scanResult?.serviceData
        serviceData?.let {
            if( DEBUG ) {
                Log.d(TAG, "${device.name} ${device.address} $rssi")

                it.forEach {
                    Log.d(TAG, "${it.key} ${it.value.contentToString()}")
                }
            }
            // Records without an entry for this UUID yield null here and are dropped.
            val data = it[serviceUuid]
            data?.let {
                CUEBroadcastUtils.parseMessage( it )?.let {
                    trigger -> onTriggerFound( trigger )
                }
            }
        }
    }

    protected open fun onTriggerFound( trigger : String ) {
        // Only changes are reported: hearing A, A, B, A passes on A, B, A. lastTrigger is never
        // cleared, so a repeat of the last trigger stays silent.
        if( lastTrigger != trigger ) {
            listener?.onCueTriggerHeard(trigger)
            lastTrigger = trigger
        }
    }

    companion object {
        private const val TAG = "CUEBleTriggerListener"
        private const val DEBUG = false
    }
}
