/*
 * Base for BLE advertisers. It takes the system LE advertiser and checks that a payload fits one
 * advertising packet as service data under a UUID. create picks the advertising-set implementation
 * on Android O and later, and the legacy one otherwise.
 */
package com.selrodor.cuetv.broadcast.service.ble.advertising

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.Build
import android.os.ParcelUuid
import java.util.UUID

abstract class BleAdvertiser(protected val serviceUuid: String, protected val timeout: Int) {
    open val maxPayloadSize: Int
        get() = 31

    protected val advertiser: BluetoothLeAdvertiser?

    init {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: throw IllegalStateException("Bluetooth adapter is not available")
        // This can be null, for example while Bluetooth is off, so subclasses call it with ?. and
        // then do nothing.
        advertiser = adapter.bluetoothLeAdvertiser
    }

    fun buildAdvertiseData(uuid: String, triggerPayload: ByteArray): AdvertiseData {
        val serviceUuid = ParcelUuid.fromString(uuid)
        // The service data field also holds its length, its type and the UUID (2, 4 or 16 bytes).
        val maxSize = maxPayloadSize - 2 - uuidLength(serviceUuid.uuid)
        // Example: 0000ABCD-0000-1000-8000-00805F9B34FB lies on the base UUID and takes 2 bytes,
        // leaving 31 - 2 - 2 = 27 payload bytes. A UUID off the base takes 16, leaving 13. Larger
        // payloads throw.
        return if (triggerPayload.size <= maxSize) {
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
        private val BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB")

        /** The bytes a UUID takes in advertising data: 2 or 4 on the Bluetooth base UUID, else 16. */
        private fun uuidLength(uuid: UUID): Int = when {
            // A UUID is off the base when its low 64 bits or the low 32 bits of its high half
            // differ. Otherwise the top 16 bits of the high half choose the 2-byte or 4-byte form.
            uuid.leastSignificantBits != BASE_UUID.leastSignificantBits
                    || (uuid.mostSignificantBits and 0xFFFFFFFFL) != BASE_UUID.mostSignificantBits -> 16
            uuid.mostSignificantBits ushr 48 == 0L -> 2
            else -> 4
        }

        fun create(uuid: String, timeout: Int): BleAdvertiser {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ExtendedBleAdvertiser(uuid, timeout) else LegacyBleAdvertiser(uuid, timeout)
        }
    }
}
