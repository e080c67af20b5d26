package com.galrotro.android.remotelogger.debugger

import android.util.Log

/** Reports what fails inside the remote logger (a post, a rules config) on Android's log. */
class RemoteLoggerDebugger {

    fun logException(throwable: Throwable) {
        Log.w(TAG, "Remote logging failed", throwable)
    }

    companion object {
        private const val TAG = "RemoteLogger"
    }
}
