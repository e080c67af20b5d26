/*
 * A rule that passes when the whole log tag fits a regex built by compile(). check() returns false
 * until that has run.
 */
package com.galrotro.android.remotelogger.rule

import com.galrotro.android.remotelogger.LogMessage

import java.util.regex.Matcher
import java.util.regex.Pattern

class RegexTagRule(
    private val match: String
) : Rule<LogMessage>() {

  private var matcher: Matcher? = null
  private var pattern: Pattern? = null

  override fun compile() {
    // Each call recompiles and replaces both the pattern and the matcher.
    pattern = Pattern.compile(match)
    matcher = pattern!!.matcher("")
  }

  override fun check(logMessage: LogMessage): Boolean {
    // Nothing matches until compile() has been called
    if (pattern == null) {
      return false
    }
    matcher!!.reset(logMessage.tag)
    return matcher!!.matches()
  }
}
