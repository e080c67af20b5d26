/*
 * A rule that passes when the whole log message fits a regex. Call compile() first. The matcher is
 * reused across checks, so checks share its state.
 */
package com.galrotro.android.remotelogger.rule

import com.galrotro.android.remotelogger.LogMessage

import java.util.regex.Matcher
import java.util.regex.Pattern

class RegexMessageRule(
    private val match: String
) : Rule<LogMessage>() {

  private var matcher: Matcher? = null
  private var pattern: Pattern? = null

  override fun compile() {
    // Repeated compile() calls build the pattern only once. An invalid expression throws
    // PatternSyntaxException here.
    if (pattern == null) {
      pattern = Pattern.compile(match)
      matcher = pattern!!.matcher("")
    }
  }

  override fun check(logMessage: LogMessage): Boolean {
    // Nothing matches until compile() has been called
    if (pattern == null) {
      return false
    }
    matcher!!.reset(logMessage.message)
    // matches() requires the entire message to fit, not just a part of it.
    return matcher!!.matches()
  }
}
