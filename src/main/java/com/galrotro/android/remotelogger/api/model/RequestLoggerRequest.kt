/*
 * The JSON body for a log upload. It holds entries with a timestamp, message, tag, level and
 * optional throwable, plus batch-wide metadata whose values may be null.
 */
package com.galrotro.android.remotelogger.api.model

import java.util.Date

internal data class RequestLoggerRequest(
    val logs: List<RequestLog>,
    val meta: Map<String, String?>
) {

  data class RequestLog(
      val timestamp: Date,
      val message: String,
      val meta: RequestLogMetadata,
      val throwable: Throwable? = null
  )

  data class RequestLogMetadata(
      val tag: String,
      val logLevel: String
  )
}
