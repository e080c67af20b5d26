package com.selrodor.cuetv.broadcast.service

import com.selrodor.engine.CUEEngine

/** Passes each trigger that the CUE engine hears to the callback, then sends it over BLE. */
class ReceiverCallback(
    private val callback: CUESymbolsCallback?,
    private val broadcastService: CUEBroadcastService
) : CUEEngine.ReceiverCallback {

    override fun onReceive(symbols: String) {
        callback?.onSymbols(symbols)
        broadcastService.broadcast(symbols.toByteArray(Charsets.UTF_8))
    }
}
