package com.selrodor.cuetv.broadcast.service

/** Told of each trigger that the CUE engine hears. */
interface CUESymbolsCallback {
    fun onSymbols(symbols: String)
}
