package com.galrotro.android.contract

import android.util.Log

/** Reports an error that the SDK survives (it goes on without the failed step). */
interface CrashReporter {
    fun failsafe(t: Throwable)

    companion object {
        /** The reporter for code that has none injected; the SDK graph sets its own here. */
        @JvmStatic
        var crashReporter: CrashReporter = object : CrashReporter {
            override fun failsafe(t: Throwable) {
                Log.w("CrashReporter", "failsafe", t)
            }
        }
    }
}
