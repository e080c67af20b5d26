package com.galrotro.android.remotelogger

import com.galrotro.android.remotelogger.debugger.RemoteLoggerDebugger
import com.galrotro.android.remotelogger.redactor.LoggerDeciderRedactor
import com.galrotro.android.remotelogger.rule.RemoteLoggerRulesConfig

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.ConcurrentHashMap

/**
 * A message is sent when the rule keys (the log context) match the config's context rule, the
 * message matches its message rule, and no redactor redacts it. Until a config arrives nothing is
 * sent; a config that fails to arrive or to compile is reported and the rules in force stay.
 */
class LoggerDeciderImpl(private val debugger: RemoteLoggerDebugger) : LoggerDecider {

    private val ruleKeys: MutableMap<String, String> = ConcurrentHashMap()
    @Volatile
    private var rules = RemoteLoggerRulesConfig.EMPTY
    @Volatile
    private var redactors: List<LoggerDeciderRedactor> = emptyList()
    private var rulesSubscription: Disposable? = null

    override fun shouldLogMessage(logMessage: LogMessage): Boolean {
        val config = rules
        return config.logContextRule?.check(ruleKeys) == true &&
                config.messageRule?.check(logMessage) == true &&
                redactors.none { it.shouldRedact(logMessage) }
    }

    override fun removeRuleKey(key: String) {
        ruleKeys.remove(key)
    }

    override fun setRedactors(redactors: List<LoggerDeciderRedactor>) {
        this.redactors = redactors
    }

    @Synchronized
    override fun setRemoteLoggingRules(rulesObservable: Single<RemoteLoggerRulesConfig>) {
        rulesSubscription?.dispose()
        rulesSubscription = rulesObservable
                .map { config ->
                    config.logContextRule?.compile()
                    config.messageRule?.compile()
                    config
                }
                .subscribe({ config -> rules = config }, debugger::logException)
    }

    override fun setRuleKey(key: String, value: String) {
        ruleKeys[key] = value
    }
}
