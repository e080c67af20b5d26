package com.galrotro.android.contract

/** The SDK's log: one line per call, by level and tag. */
interface Logger {
    fun v(tag: String, message: String?)
    fun d(tag: String, message: String?)
    fun i(tag: String, message: String?)
    fun w(tag: String, message: String?)
    fun e(tag: String, message: String?)
    fun e(tag: String, message: String?, t: Throwable?)
    fun isLoggable(logLevel: Int): Boolean
}
