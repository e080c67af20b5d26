package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.work.GalroTroWorkManager
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Day-of-event data of one kind: fetched from the API by event id, kept in [cache] for offline use,
 * and dropped for events that are no longer the user's. A fetch cancels the background prefetch
 * that [prefetchTag] names for the same event, where the data has one ([workManager] not null).
 */
open class DayOfEventRepositoryImpl<T : Any>(
    private val api: (String) -> Single<T>,
    private val cache: DayOfEventDiskCache<T>,
    private val notifier: DayOfEventUpdateNotifier,
    private val crashReporter: CrashReporter,
    private val workManager: GalroTroWorkManager?,
    private val authController: AuthController,
    private val prefetchTag: (String) -> String
) : DayOfEventRepository<T> {

    override fun fetch(eventId: String, cancelScheduledWork: Boolean): Single<DayOfEventData<T>> {
        if (!authController.isLoggedIn()) return Single.error(IllegalStateException("Not signed in"))
        if (cancelScheduledWork && workManager != null) {
            workManager.cancelAllWorkByTag(prefetchTag(eventId)).subscribe({}, crashReporter::failsafe)
        }
        return api(eventId)
            .observeOn(cache.scheduler)
            .map { data ->
                cache.write(eventId, data)
                DayOfEventData(data, System.currentTimeMillis())
            }
            .doOnSuccess { notifier.notifyUpdated(eventId) }
    }

    override fun observeData(eventId: String, hasEmitted: Boolean): Observable<DayOfEventData<T>> {
        val cached = if (hasEmitted) Maybe.empty() else Maybe.fromCallable<DayOfEventData<T>> { cache.read(eventId) }.subscribeOn(cache.scheduler)
        return Observable.concat(cached.toObservable(), fetch(eventId).toObservable())
    }

    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> =
        Observable.fromCallable { cache.ids() }
            .subscribeOn(cache.scheduler)
            .determineEventsToPurge(newEvents)
            .map { purged ->
                purged.forEach(cache::delete)
                true
            }
}
