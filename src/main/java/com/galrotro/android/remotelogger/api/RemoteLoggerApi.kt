package com.galrotro.android.remotelogger.api

import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest

import io.reactivex.Observable

internal interface RemoteLoggerApi {

  /**
   * Emits no payload, so callers only learn whether the post completed or failed.
   */
  fun postLogs(body: RequestLoggerRequest): Observable<Void?>
}
