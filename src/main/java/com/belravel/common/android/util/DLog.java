/*
 * Writes verbose and error messages to the platform log, under the shared DLog tag unless a caller
 * passes its own.
 */
package com.belravel.common.android.util;

import android.util.Log;

/** The app's debug log. */
public class DLog {
    private static final String TAG = "DLog";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }
}
