/*
 * Stand-in for the CUE engine's listening part: the engine hears triggers through the microphone
 * (a device, not rebuilt here). It keeps the receiver callback that the app sets and hands it each
 * trigger that it hears; what would come from the microphone is handed in through hear().
 */
package com.selrodor.engine

class CUEEngine private constructor() {

    /** Told of each trigger that the engine hears. */
    interface ReceiverCallback {
        fun onReceive(symbols: String)
    }

    private var receiverCallback: ReceiverCallback? = null

    fun setReceiverCallback(callback: ReceiverCallback?) {
        receiverCallback = callback
    }

    /** A trigger heard: its symbols go to the receiver callback. */
    fun hear(symbols: String) {
        receiverCallback?.onReceive(symbols)
    }

    companion object {
        private val instance = CUEEngine()

        @JvmStatic
        fun getInstance(): CUEEngine = instance
    }
}
