package com.selrodor.cuetv.broadcast.service.ble.advertising

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.Build
import android.os.ParcelUuid

abstract class BleAdvertiser(protected val serviceUuid: String, protected val timeout: Int) {
    /**
     * 31 bytes is the legacy advertising data limit; subclasses may report a larger one.
     */
    open val maxPayloadSize: Int
        get() = 31

    protected val advertiser: BluetoothLeAdvertiser?

    init {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: throw IllegalStateException("Bluetooth adapter is not available")
        // Null when Bluetooth is off or LE advertising is unsupported; subclasses call it with ?.
        // so start and stop then do nothing.
        advertiser = adapter.bluetoothLeAdvertiser
    }

    fun buildAdvertiseData(uuid: String, triggerPayload: ByteArray): AdvertiseData {
        val maxSize = maxPayloadSize
        // Only the payload length is checked against maxSize; with the default, a 32-byte payload
        // throws.
        return if (triggerPayload.size <= maxSize) {
            val serviceUuid = ParcelUuid.fromString(uuid)
            AdvertiseData.Builder()
                    .addServiceData(serviceUuid, triggerPayload)
                    .build()
        } else {
            throw IllegalArgumentException("Message is too big: " + triggerPayload.size + ". Max is " + maxSize)
        }
    }

    abstract fun startAdvertising(triggerPayload: ByteArray)

    abstract fun stopAdvertising()

    companion object {
        fun create(uuid: String, timeout: Int): BleAdvertiser {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ExtendedBleAdvertiser(uuid, timeout) else LegacyBleAdvertiser(uuid, timeout)
        }
    }
}
