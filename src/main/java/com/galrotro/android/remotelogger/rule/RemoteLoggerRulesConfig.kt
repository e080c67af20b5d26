/*
 * Holds optional OR-rules for log context maps and for messages. EMPTY fills both with OrRules
 * over empty lists.
 */
package com.galrotro.android.remotelogger.rule

import com.galrotro.android.remotelogger.LogMessage

data class RemoteLoggerRulesConfig(
        @JvmField var logContextRule: OrRule<Map<String, String>>? = null,
        @JvmField var messageRule: OrRule<LogMessage>? = null
) {

    companion object {
        /**
         * EMPTY is one shared instance, and its properties are mutable vars.
         */
        @JvmField
        val EMPTY = RemoteLoggerRulesConfig(
                logContextRule = OrRule(emptyList()),
                messageRule = OrRule(emptyList())
        )
    }
}
