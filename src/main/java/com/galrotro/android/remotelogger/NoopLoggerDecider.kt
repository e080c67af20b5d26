/*
 * A LoggerDecider that rejects every message and ignores all rule keys, redactors and rule
 * sources. Given to RemoteLoggerImpl, its filter drops every message, so nothing is ever posted.
 */
package com.galrotro.android.remotelogger

import com.galrotro.android.remotelogger.redactor.LoggerDeciderRedactor
import com.galrotro.android.remotelogger.rule.RemoteLoggerRulesConfig

import io.reactivex.Single

class NoopLoggerDecider : LoggerDecider {

    override fun shouldLogMessage(logMessage: LogMessage): Boolean {
        return false
    }

    override fun removeRuleKey(key: String) {}

    override fun setRedactors(redactors: List<LoggerDeciderRedactor>) {
    }

    override fun setRemoteLoggingRules(rulesObservable: Single<RemoteLoggerRulesConfig>) {}

    override fun setRuleKey(key: String, value: String) {}
}
