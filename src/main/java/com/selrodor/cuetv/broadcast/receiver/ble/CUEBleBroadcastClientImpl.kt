/*
 * Wraps a BLE scanner as a broadcast client, with found triggers going through a trigger listener
 * built from the UUID and the listener. Scanning starts only when every permission for the API
 * level is granted. Stop and release both end the scan.
 */
package com.selrodor.cuetv.broadcast.receiver.ble

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat

import com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient
import com.selrodor.cuetv.broadcast.receiver.ble.scanner.CUEBleScanner
import com.selrodor.cuetv.broadcast.receiver.ble.scanner.Scanner

/** Hears triggers over BLE: scans while started and passes the triggers found under the UUID to the listener. */
class CUEBleBroadcastClientImpl(
    private val context: Context,
    uuid: String,
    override val listener: CUEBroadcastClient.OnCueTriggerListener
) : CUEBroadcastClient {

    private val scanner: Scanner = CUEBleScanner(CUEBleTriggerListener(uuid, listener))

    /**
     * From Android 12 (S), scanning needs BLUETOOTH_SCAN, while older versions need BLUETOOTH and
     * BLUETOOTH_ADMIN. Fine location is asked for in both cases.
     */
    override fun requiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        else
            arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)

    override fun start() {
        // If any permission is missing, start only logs a warning and does not scan, and nothing
        // retries it later.
        if (requiredPermissions().all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED })
            scanner.start()
        else
            Log.w(TAG, "Scanning needs the permissions " + requiredPermissions().contentToString())
    }

    override fun stop() {
        scanner.stop()
    }

    override fun release() {
        scanner.stop()
    }

    companion object {
        private const val TAG = "CUEBroadcastClient"
    }
}
