package com.galrotro.android.remotelogger

import com.galrotro.android.remotelogger.redactor.LoggerDeciderRedactor
import com.galrotro.android.remotelogger.rule.RemoteLoggerRulesConfig

import io.reactivex.Single

/** Decides which messages the remote logger sends, from its rules, rule keys and redactors. */
interface LoggerDecider {

    fun shouldLogMessage(logMessage: LogMessage): Boolean

    /** Removes a key from the log context that the rules config's context rule checks. */
    fun removeRuleKey(key: String)

    fun setRedactors(redactors: List<LoggerDeciderRedactor>)

    /** The rules config to decide by, once the given source delivers it. */
    fun setRemoteLoggingRules(rulesObservable: Single<RemoteLoggerRulesConfig>)

    /** Sets a key of the log context that the rules config's context rule checks. */
    fun setRuleKey(key: String, value: String)
}
