package com.selrodor.cuetv.broadcast.receiver.ble.scanner

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings

/** Scans for BLE advertisements in BleScanner's scan periods and hands each one to the listener. */
class CUEBleScanner(private val listener: CUEScanResultListener) : BleScanner() {

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            listener.onDeviceFound(result.device, result.rssi, result.scanRecord)
        }
    }

    // The scanner is null while Bluetooth is off.
    override fun onScanStart() {
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        adapter.bluetoothLeScanner?.startScan(null, settings, scanCallback)
    }

    override fun onScanStop() {
        adapter.bluetoothLeScanner?.stopScan(scanCallback)
    }
}
