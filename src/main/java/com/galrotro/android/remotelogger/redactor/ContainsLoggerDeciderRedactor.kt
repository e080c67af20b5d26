/*
 * Flags a log message for redaction when its text contains the search string, matching
 * case-sensitively.
 */
package com.galrotro.android.remotelogger.redactor

import com.galrotro.android.remotelogger.LogMessage

class ContainsLoggerDeciderRedactor(
    private val search: String
) : LoggerDeciderRedactor {

  override fun shouldRedact(logMessage: LogMessage): Boolean {
    return logMessage.message.contains(search)
  }
}
