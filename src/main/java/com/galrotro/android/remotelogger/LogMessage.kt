/*
 * Immutable record of one log call: its time in epoch milliseconds, level, tag, text and an
 * optional throwable.
 */
package com.galrotro.android.remotelogger

data class LogMessage(val timestamp: Long,
                      val logLevel: LogLevel,
                      val tag: String,
                      val message: String,
                      val throwable: Throwable?)
