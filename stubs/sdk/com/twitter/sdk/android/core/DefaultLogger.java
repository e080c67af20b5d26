/* Stand-in for Twitter Kit (not served): the level from which the SDK would log. */
package com.twitter.sdk.android.core;

public class DefaultLogger {
    final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
