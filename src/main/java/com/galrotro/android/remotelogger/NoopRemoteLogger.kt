/*
 * A RemoteLogger whose log and metadata calls do nothing and which reports every level as not
 * loggable, so it fills a RemoteLogger dependency without recording anything.
 */
package com.galrotro.android.remotelogger

class NoopRemoteLogger : RemoteLogger {

    override fun v(tag: String, message: String?) {

    }

    override fun w(tag: String, message: String?) {

    }

    override fun d(tag: String, message: String?) {

    }

    override fun i(tag: String, message: String?) {

    }

    override fun e(tag: String, message: String?) {

    }

    override fun e(tag: String, message: String?, t: Throwable?) {

    }

    override fun setMetaKey(key: String, value: String?) {
    }

    override fun removeMetaKey(key: String?) {
    }

    override fun isLoggable(logLevel: Int) = false
}
