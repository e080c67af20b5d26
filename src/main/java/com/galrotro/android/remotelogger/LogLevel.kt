package com.galrotro.android.remotelogger

/** The level of a [LogMessage]; its name is sent with each log. */
enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
