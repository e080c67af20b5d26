package com.galrotro.android.work

import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import io.reactivex.Completable

/** The SDK's background work, on WorkManager. */
interface GalroTroWorkManager {
    fun enqueue(request: WorkRequest): Completable

    /** Enqueues [request] unless work of that [name] is already waiting or running. */
    fun enqueueUniqueWork(name: String, request: OneTimeWorkRequest): Completable

    /** Schedules [request] unless periodic work of that [name] is already scheduled. */
    fun enqueueUniquePeriodicWork(name: String, request: PeriodicWorkRequest): Completable

    fun cancelUniqueWork(name: String): Completable

    fun cancelAllWorkByTag(tag: String): Completable
}
