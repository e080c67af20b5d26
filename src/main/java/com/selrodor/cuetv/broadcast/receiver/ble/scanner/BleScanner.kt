/*
 * Drives a repeating scan cycle for subclasses. start checks that Bluetooth is on and not already
 * scanning, then a main-looper Handler calls onScanStart, calls onScanStop 10 s later, and
 * restarts after a 1 s pause. This repeats until stop clears the pending messages, and the
 * scanning flag makes repeated start or stop calls no-ops.
 */
package com.selrodor.cuetv.broadcast.receiver.ble.scanner

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

abstract class BleScanner : Scanner {

    protected val adapter: BluetoothAdapter
    private val scanHandler = ScanCycleHandler(10000)
    private var scanning = false

    /**
     * Construction fails with IllegalStateException on a device with no Bluetooth adapter.
     */
    init {
        this.adapter = BluetoothAdapter.getDefaultAdapter()
                ?: throw IllegalStateException("Bluetooth is not available")
    }

    override fun start() {
        when {
            !adapter.isEnabled -> Log.w(TAG, "Bluetooth is not enabled")
            scanning -> Log.w(TAG, "Scanner has already been started")
            else -> {
                scanHandler.start()
                scanning = true
                Log.d(TAG, "Scanner started")
            }
        }
    }

    override fun stop() {
        if(scanning) {
            scanHandler.stop()
            scanning = false
            Log.d(TAG, "Scanner stopped")
        }
    }

    // Alternates scan and pause periods on the main looper
    private inner class ScanCycleHandler(private val scanDuration: Long = 10000, private val pauseDuration: Long = 1000) : Handler(Looper.getMainLooper()) {
        private val startMessage = 1
        private val stopMessage = 2

        fun start() {
            // Clearing first drops any queued message, so a restart never runs two cycles. It also
            // calls onScanStop before the first onScanStart, so subclasses must accept a stop
            // while idle.
            stop()
            onScanStart()
            sendEmptyMessageDelayed(stopMessage, scanDuration)
        }

        fun stop() {
            removeCallbacksAndMessages(null)
            onScanStop()
        }

        /**
         * Each stop schedules the next start and each start the next stop, so the loop runs until
         * removeCallbacksAndMessages clears it.
         */
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                startMessage -> {
                    onScanStart()
                    sendEmptyMessageDelayed(stopMessage, scanDuration)
                }
                stopMessage -> {
                    onScanStop()
                    sendEmptyMessageDelayed(startMessage, pauseDuration)
                }
            }
        }
    }

    protected abstract fun onScanStart()

    protected abstract fun onScanStop()

    companion object {
        private const val TAG = "g"
    }
}
