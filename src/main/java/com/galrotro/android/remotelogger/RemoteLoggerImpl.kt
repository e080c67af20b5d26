/*
 * Turns log calls into batched posts. Each call stamps a LogMessage and pushes it into a relay. On
 * workScheduler the LoggerDecider filters it, and windows group the accepted messages by time or
 * count. Each batch is paired with the latest metadata snapshot and sent through the API. Metadata
 * lives in a synchronized map, and setMetaKey and removeMetaKey republish a copy of it on a
 * behavior relay that the pipeline samples. A failed post goes to the debugger and is turned into
 * completion, so later batches are still sent.
 */
package com.galrotro.android.remotelogger

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.remotelogger.LogLevel.DEBUG
import com.galrotro.android.remotelogger.LogLevel.ERROR
import com.galrotro.android.remotelogger.LogLevel.INFO
import com.galrotro.android.remotelogger.LogLevel.VERBOSE
import com.galrotro.android.remotelogger.LogLevel.WARN
import com.galrotro.android.remotelogger.api.RemoteLoggerApi
import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest
import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest.RequestLog
import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest.RequestLogMetadata
import com.galrotro.android.remotelogger.debugger.RemoteLoggerDebugger

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Scheduler

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * The external facing class for logging. Call v(), w(), d(), i() or e() with a tag and message.
 * Messages accepted by the [LoggerDecider] are batched and posted to the [RemoteLoggerApi].
 */
class RemoteLoggerImpl @JvmOverloads internal constructor(private val api: RemoteLoggerApi,
                       private val loggerDecider: LoggerDecider,
                       private val debugger: RemoteLoggerDebugger,
                       private val workScheduler: Scheduler,
                       maxHoldTimeValue: Long = DEFAULT_MAX_HOLD_TIME_VALUE,
                       maxHoldTimeUnit: TimeUnit = DEFAULT_MAX_HOLD_TIME_UNIT,
                       maxPendingLogMessages: Long = DEFAULT_MAX_PENDING_LOG_MESSAGES) : RemoteLogger {

    /**
     * Values may be null. The synchronized wrapper guards single operations only, so notifyMeta
     * takes its lock explicitly while copying.
     */
    private val meta: MutableMap<String, String?> = Collections.synchronizedMap(HashMap<String, String?>())
    /**
     * Serialized so that log calls from several threads can push into the relay at the same time.
     */
    private val prefilterLogMessageRelay = PublishRelay.create<LogMessage>().toSerialized()
    /**
     * Starts with an empty map and hands its latest value to each subscriber, which withLatestFrom
     * needs before it can pair a batch with metadata.
     */
    private val metaRelay = BehaviorRelay.createDefault<Map<String, String?>>(emptyMap()).toSerialized()

    init {
        // Ensure meta relay always has an object to emit on subscription
        metaRelay.accept(meta)

        // BUFFER queues messages without bound until the worker takes them. The window closes
        // after maxHoldTime or after maxPendingLogMessages accepted messages, whichever comes
        // first. With the defaults, 250 accepted messages within a minute go out as batches of
        // 100, 100 and 50. Windows that close empty are dropped before mapping.
        prefilterLogMessageRelay
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(workScheduler)
                .filter(this::shouldLogMessage)
                .window(maxHoldTimeValue, maxHoldTimeUnit, maxPendingLogMessages)
                .flatMapSingle { it.toList() }
                .filter { logMessages -> !logMessages.isEmpty() }
                .map { logMessages -> logMessages.flatMap { logMessage ->
                        val timestamp = Date(logMessage.timestamp)
                        val message = logMessage.message
                        val metadata = RequestLogMetadata(logMessage.tag, logMessage.logLevel.toString())

                        // Each message yields one RequestLog, plus a second one holding the
                        // printed stack trace when a throwable is attached. Both share the same
                        // timestamp, tag and level, so a batch of three messages where one has a
                        // throwable posts four logs.
                        return@flatMap listOf(
                                createRequestLog(
                                        timestamp,
                                        message,
                                        metadata),
                                logMessage.throwable?.let { throwable ->
                                    val stringWriter = StringWriter()
                                    throwable.printStackTrace(PrintWriter(stringWriter))
                                    val stacktrace = stringWriter.toString()
                                    createRequestLog(
                                            timestamp,
                                            stacktrace,
                                            metadata)
                                })
                                .filterNotNull()
                    }
                }
                .withLatestFrom(
                        bundleMetadata().toFlowable(BackpressureStrategy.LATEST),
                        { logs: List<RequestLog>, meta: Map<String, String?> -> RequestLoggerRequest(logs, meta) })
                .toObservable()
                .flatMapCompletable { api.postLogs(it)
                        .doOnError { exception -> debugger.logException(exception) }
                        .onErrorComplete() }
                .observeOn(workScheduler)
                .subscribe({}, { exception -> debugger.logException(exception) }) // Ignore success
    }

    private fun createRequestLog(date: Date,
                                 message: String,
                                 requestLogMetadata: RequestLogMetadata) =
            RequestLog(date,
                    message,
                    requestLogMetadata)

    /**
     * withLatestFrom joins each batch to the value most recently emitted here. A batch ready
     * before the first metadata value reaches the worker is dropped.
     */
    private fun bundleMetadata(): Observable<Map<String, String?>> {
        return metaRelay.observeOn(workScheduler)
    }

    private fun shouldLogMessage(pendingLogMessage: LogMessage): Boolean {
        return loggerDecider.shouldLogMessage(pendingLogMessage)
    }

    override fun setMetaKey(key: String, value: String?) {
        meta[key] = value
        notifyMeta()
    }

    override fun removeMetaKey(key: String?) {
        meta.remove(key)
        notifyMeta()
    }

    /**
     * A null message is dropped silently. The same holds for w, d, i and both e overloads.
     */
    override fun v(tag: String, message: String?) {
        message?.let { attemptLog(VERBOSE, tag, message, null) }
    }

    override fun w(tag: String, message: String?) {
        message?.let { attemptLog(WARN, tag, message, null) }
    }

    override fun d(tag: String, message: String?) {
        message?.let { attemptLog(DEBUG, tag, message, null) }
    }

    override fun i(tag: String, message: String?) {
        message?.let { attemptLog(INFO, tag, message, null) }
    }

    override fun e(tag: String, message: String?) {
        message?.let { attemptLog(ERROR, tag, message, null) }
    }

    override fun e(tag: String, message: String?, t: Throwable?) {
        message?.let { attemptLog(ERROR, tag, message, t) }
    }

    /**
     * The timestamp is taken here on the caller's thread, so the posted time reflects the call,
     * not when the batch is sent.
     */
    private fun attemptLog(logLevel: LogLevel, tag: String, message: String, throwable: Throwable?) {
        val systemTimestamp = System.currentTimeMillis()

        prefilterLogMessageRelay.accept(
                LogMessage(systemTimestamp,
                logLevel,
                tag,
                message,
                throwable))
    }

    private fun notifyMeta() {
        // Copying under the map's own lock keeps iteration consistent with concurrent writers, and
        // later edits do not change a snapshot that has already been emitted.
        metaRelay.accept(synchronized(meta) { HashMap(meta) })
    }

    companion object {

        /**
         * By default a batch is held for at most one minute, or until 100 messages are collected.
         */
        private const val DEFAULT_MAX_HOLD_TIME_VALUE = 1L
        private val DEFAULT_MAX_HOLD_TIME_UNIT = TimeUnit.MINUTES
        private const val DEFAULT_MAX_PENDING_LOG_MESSAGES = 100L
    }

    override fun isLoggable(logLevel: Int): Boolean {
        return false
    }
}
