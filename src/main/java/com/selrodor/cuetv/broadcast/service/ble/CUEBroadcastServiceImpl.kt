package com.selrodor.cuetv.broadcast.service.ble

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat

import com.selrodor.cuetv.broadcast.service.CUEBroadcastService
import com.selrodor.cuetv.broadcast.service.ble.advertising.BleAdvertiser

/** Sends each message as service data under the UUID, through the advertiser that the API level allows. */
class CUEBroadcastServiceImpl(private val context: Context, uuid: String) : CUEBroadcastService {

    private val advertiser = BleAdvertiser.create(uuid, ADVERTISE_TIMEOUT)

    override fun requiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            arrayOf(Manifest.permission.BLUETOOTH_ADVERTISE)
        else
            arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)

    override fun release() {
        advertiser.stopAdvertising()
    }

    override fun broadcast(data: ByteArray) {
        if (requiredPermissions().all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED })
            advertiser.startAdvertising(data)
        else
            Log.w(TAG, "Advertising needs the permissions " + requiredPermissions().contentToString())
    }

    companion object {
        private const val TAG = "CUEBroadcastService"

        /** Each message is advertised for 10 s (a receiver's scan period), or until the next one. */
        private const val ADVERTISE_TIMEOUT = 10000
    }
}
