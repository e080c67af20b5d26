/*
 * Forwards each Logger level to the android.util.Log call of the same level, keeping the caller's
 * tag.
 */
package com.galrotro.android.common

import android.util.Log
import com.galrotro.android.contract.Logger

/** The SDK's log on Android's log. */
class AndroidLogger : Logger {
    /**
     * Calling toString on a null message logs the text "null".
     */
    override fun v(tag: String, message: String?) { Log.v(tag, message.toString()) }
    override fun d(tag: String, message: String?) { Log.d(tag, message.toString()) }
    override fun i(tag: String, message: String?) { Log.i(tag, message.toString()) }
    override fun w(tag: String, message: String?) { Log.w(tag, message.toString()) }
    override fun e(tag: String, message: String?) { Log.e(tag, message.toString()) }
    override fun e(tag: String, message: String?, t: Throwable?) { Log.e(tag, message.toString(), t) }
    /**
     * This checks the fixed tag "GalroTro", not the callers' tags, and none of the log calls above
     * consult it.
     */
    override fun isLoggable(logLevel: Int) = Log.isLoggable("GalroTro", logLevel)
}
