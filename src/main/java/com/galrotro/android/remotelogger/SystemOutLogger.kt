/*
 * Writes each log call to standard output as one line made of the level letter, tag and message,
 * for example "W/Net: timeout". A null message prints as "null". The three-argument e also prints
 * the throwable's stack trace to standard error, so the two can interleave out of order. Every
 * level reports as loggable.
 */
package com.galrotro.android.remotelogger

import com.galrotro.android.contract.Logger

class SystemOutLogger : Logger {

    override fun v(tag: String, message: String?) {
        print('V', tag, message)
    }

    override fun w(tag: String, message: String?) {
        print('W', tag, message)
    }

    override fun d(tag: String, message: String?) {
        print('D', tag, message)
    }

    override fun i(tag: String, message: String?) {
        print('I', tag, message)
    }

    override fun e(tag: String, message: String?) {
        print('E', tag, message)
    }

    override fun e(tag: String, message: String?, t: Throwable?) {
        print('E', tag, message)
        t?.printStackTrace()
    }

    fun print(level: Char, tag: String, message: String?) {
        println(String.format("%s/%s: %s", level, tag, message))
    }

    override fun isLoggable(logLevel: Int): Boolean {
        return true
    }
}
