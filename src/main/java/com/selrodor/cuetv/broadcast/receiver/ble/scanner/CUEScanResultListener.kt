package com.selrodor.cuetv.broadcast.receiver.ble.scanner

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord

/** Receives each advertisement that a scanner finds. */
interface CUEScanResultListener {
    fun onDeviceFound(device: BluetoothDevice, rssi: Int, scanResult: ScanRecord?)
}
