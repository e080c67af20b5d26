/*
 * Wraps WorkManager calls in RxJava Completables. Each method hands its call to complete, which,
 * on subscription, runs the call on the io scheduler, blocks that thread until the returned
 * Operation's result is done, then logs a debug line. Nothing is enqueued or cancelled until a
 * caller subscribes.
 */
package com.galrotro.android.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.galrotro.android.contract.Logger
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class GalroTroWorkManagerImpl(private val workManager: WorkManager, private val logger: Logger) : GalroTroWorkManager {

    override fun enqueue(request: WorkRequest) = complete("enqueue ${request.id}") { workManager.enqueue(request) }

    /**
     * KEEP leaves an existing pending or running unique work of that name in place and drops the
     * new request.
     */
    override fun enqueueUniqueWork(name: String, request: OneTimeWorkRequest) =
        complete("enqueue $name") { workManager.enqueueUniqueWork(name, ExistingWorkPolicy.KEEP, request) }

    override fun enqueueUniquePeriodicWork(name: String, request: PeriodicWorkRequest) =
        complete("schedule $name") { workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request) }

    override fun cancelUniqueWork(name: String) = complete("cancel $name") { workManager.cancelUniqueWork(name) }

    override fun cancelAllWorkByTag(tag: String) = complete("cancel $tag") { workManager.cancelAllWorkByTag(tag) }

    /** Completes once WorkManager has stored the operation; the caller's thread doesn't wait for it. */
    private fun complete(what: String, operation: () -> Operation): Completable = Completable.fromCallable {
        // get() throws if the operation failed; the Completable then ends in an error and the log
        // line is skipped.
        operation().result.get()
        logger.d(TAG, what)
    }.subscribeOn(Schedulers.io())

    private companion object {
        const val TAG = "GalroTroWorkManager"
    }
}
