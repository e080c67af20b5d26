/*
 * Starts and stops a scan; CUEBleScanner is one implementation.
 */
package com.selrodor.cuetv.broadcast.receiver.ble.scanner

interface Scanner {
    fun start()

    fun stop()
}
