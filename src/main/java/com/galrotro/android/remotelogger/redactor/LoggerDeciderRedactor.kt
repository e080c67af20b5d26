package com.galrotro.android.remotelogger.redactor

import com.galrotro.android.remotelogger.LogMessage

/** A test for messages that must never be sent. */
interface LoggerDeciderRedactor {

  fun shouldRedact(logMessage: LogMessage): Boolean
}
