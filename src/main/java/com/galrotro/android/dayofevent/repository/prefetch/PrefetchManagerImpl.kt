/*
 * Starts background fetch jobs for the ticket and membership-card items found in a My Tickets
 * feed, and tells every cache purger which ids are still current. triggerPrefetchJobs walks the
 * feed output and enqueues a work request for each item that asks to be prefetched. It then pushes
 * the set of valid ids into a relay. A subscription made at construction sends each set to all
 * injected purgers on the io scheduler.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable.EventTicketsPrefetchable
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable.MembershipCardPrefetchable
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable.PrefetchId
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.kotlin.extensions.exhaustive
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PrefetchManagerImpl @Inject constructor(
    cachePurgers: Set<@JvmSuppressWildcards DayOfEventCachePurger>,
    private val workManager: GalroTroWorkManager,
    private val crashReporter: CrashReporter
) : PrefetchManager {

    /**
     * Carries each feed's current ids to the purging pipeline; a PublishRelay delivers only values
     * accepted after subscription, and the init block subscribes at construction.
     */
    private val newPrefetchableIds = PublishRelay.create<Set<String>>()

    init {
        // Every purger receives every id set; flatMap merges their Boolean results, which are then
        // discarded.
        newPrefetchableIds
            .observeOn(Schedulers.io())
            .flatMap { newEvents -> Observable.fromArray(*cachePurgers.toTypedArray()).flatMap { cache ->
                cache.purgeCachedEventsIfNecessary(newEvents)
            } }
            .subscribe()
    }

    override fun triggerPrefetchJobs(output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?) {
        // A null output or a None state carries no items, so no jobs are enqueued and no purge
        // signal is sent.
        if (output == null || output.state is MyTicketsBuzzfeedState.None) return

        val prefetchable = allEventTicketPointers(output)

        prefetchable.forEach { prefetchable ->
            if (prefetchable.shouldPrefetch()) {
                startPrefetchJob(prefetchable)
            }
        }

        // Sends the ids of every item with a valid id, not only the items just prefetched, so
        // anything still in the feed counts as current for purging.
        newPrefetchableIds.accept(prefetchable.map { it.prefetchId() }.filterIsInstance<PrefetchId.Valid>().map { it.value }.toSet())
    }

    private fun startPrefetchJob(prefetchable: Prefetchable) {
        val id = prefetchable.prefetchId()
        // Items whose id is not Valid are skipped and get no work request.
        if (id is PrefetchId.Valid) {
            when (prefetchable) {
                is EventTicketsPrefetchable -> {
                    // Enqueue failures go to the crash reporter instead of being thrown to the
                    // caller.
                    workManager.enqueue(EventTicketsFetchWorker.forPrefetch(id.value))
                        .subscribe({}) { crashReporter.failsafe(it) }
                }
                is MembershipCardPrefetchable -> {
                    workManager.enqueue(MembershipCardsFetchWorker.forPrefetch(id.value))
                        .subscribe({}) { crashReporter.failsafe(it) }
                }
            }.exhaustive
        }
    }

    private fun allEventTicketPointers(output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>): Array<Prefetchable> {
        val list = ArrayList<Prefetchable>()
        // collect every prefetchable item found in the content tree
        output.walkDownContent { content ->
            if (content is Prefetchable) list.add(content)
        }
        return list.toTypedArray()
    }
}
