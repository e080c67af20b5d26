package com.galrotro.android.remotelogger.redactor

import com.galrotro.android.remotelogger.LogMessage

import java.util.regex.Matcher
import java.util.regex.Pattern

class RegexLoggerDeciderRedactor(
    pattern: Pattern
) : LoggerDeciderRedactor {

  // Reused for every message; reset with the new input before matching
  private val matcher: Matcher = pattern.matcher("")

  override fun shouldRedact(logMessage: LogMessage): Boolean {
    matcher.reset(logMessage.message)
    // matches() needs the entire message to fit the pattern; a partial hit does not redact.
    return matcher.matches()
  }
}
