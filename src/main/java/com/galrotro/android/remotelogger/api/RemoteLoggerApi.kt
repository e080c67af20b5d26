/*
 * Declares one operation that sends a batch of logs as an Rx Completable.
 */
package com.galrotro.android.remotelogger.api

import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest

import io.reactivex.Completable

internal interface RemoteLoggerApi {

  fun postLogs(body: RequestLoggerRequest): Completable
}
