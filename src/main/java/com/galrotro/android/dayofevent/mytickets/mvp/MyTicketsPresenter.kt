/*
 * Feeds the my tickets screen. feed() emits the repository's cached feed, if there is one, then
 * fetches through MyTicketsBuzzfeedController, saves the whole output to the repository and emits
 * its response. Work starts on the API scheduler, and results arrive on the main thread. openEvent
 * passes an event id to the navigator.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transitions.GalroTroTransitions
import io.reactivex.Maybe
import io.reactivex.Observable

/** The "my tickets" screen's presenter. */
class MyTicketsPresenter(
    private val myTicketsRepository: MyTicketsRepository,
    private val myTicketsBuzzfeedController: MyTicketsBuzzfeedController,
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val networkStatusService: NetworkStatusService,
    private val ingestionsController: MyTicketsIngestionsController,
    private val promptController: MyTicketsPromptController,
    private val transferAcceptController: MyTicketsTransferAcceptController,
    private val authController: AuthController,
    private val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
    private val transitions: GalroTroTransitions,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) {
    /** The feed as kept offline, then as the API has it now (kept in turn); on the main thread. */
    fun feed(): Observable<MyTicketsBuzzfeedResponse> {
        // Maybe.fromCallable completes empty when cached() returns null, so with no cache only the
        // fetched feed is emitted: one emission on a first run, and two once something has been
        // saved.
        val kept = Maybe.fromCallable<MyTicketsBuzzfeedResponse> { myTicketsRepository.cached() }
        val fetched = myTicketsBuzzfeedController.fetch().map { output ->
            myTicketsRepository.save(output)
            output.response
        }
        // concat subscribes to the fetch only after the cache Maybe completes, so cached data
        // always comes first; an error from the cache read ends the stream before any fetch.
        return Observable.concat(kept.toObservable(), fetched.toObservable())
            .subscribeOn(rxSchedulerFactory2.api())
            .observeOn(rxSchedulerFactory2.main())
    }

    /**
     * Delegates to the navigator and returns whatever openEventTickets returns.
     */
    fun openEvent(context: Context, eventId: String) = dayOfEventNavigator.openEventTickets(context, eventId)
}
