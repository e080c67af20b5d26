/*
 * Keeps the user's listings in MarketplaceNotifier, which listings() exposes; refresh fetches them
 * and pushes the result there. init wires up the reload triggers. createListing notifies the
 * day-of-event notifier, so init's own subscription reloads. sellableTickets filters an event's
 * tickets against listings the caller passes in.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.messaging.message.MarketplaceMessageRouter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.model.Listing
import com.galrotro.android.sdk.network.SdkApi
import io.reactivex.Single
import retrofit2.HttpException
import rx.Observable

/**
 * Loads the user's listings from the API: at [init], whenever their day-of-event data changes (a
 * sign-in, a sale) and when the device comes back online.
 */
class MarketplaceControllerImpl(
    private val logger: Logger,
    private val notifier: MarketplaceNotifier,
    private val messageRouter: MarketplaceMessageRouter,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val sdkApi: SdkApi,
    private val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier
) : MarketplaceController {

    override fun listings(): Observable<List<Listing>> = notifier.listings()

    override fun sellableTickets(eventId: String, listings: List<Listing>): Single<List<EventTicket>> {
        // Null ticketIds count as none. For example, listings with [a, b] and null give {a, b}, so
        // tickets a, b and c leave only c.
        val listed = listings.flatMap { it.ticketIds.orEmpty() }.toSet()
        // Missing ticket groups give an empty list.
        return sdkApi.eventTickets(eventId).map { response ->
            response.ticketGroups?.groups.orEmpty().flatMap { it.tickets }.filter { it.id !in listed }
        }
    }

    /**
     * quantity is the number of ticket ids, e.g. three ids send 3.
     */
    override fun createListing(eventId: String, price: String, ticketIds: List<String>): Single<Listing> =
        sdkApi.createListing(mapOf("event_id" to eventId, "quantity" to ticketIds.size, "price" to price, "ticket_ids" to ticketIds))
            .doOnSuccess { dayOfEventUpdateNotifier.notifyUpdated(eventId) }

    /**
     * Each call adds another pair of subscriptions, so calling it twice reloads twice per trigger.
     */
    fun init() {
        refresh()
        dayOfEventUpdateNotifier.updates().subscribe({ refresh() }, { logger.e(TAG, "update", it) })
        // skip(1) drops the state read at subscription, which refresh() above has already covered,
        // so only a change to online reloads.
        networkStatusService.connectivityChanges().skip(1).filter { it }.subscribe({ refresh() }, { logger.e(TAG, "connectivity", it) })
    }

    private fun refresh() {
        // A 401 means nobody is signed in and is logged at debug level only; other failures are
        // logged as errors.
        sdkApi.listings().subscribe(notifier::notifyListings) { error ->
            if (error is HttpException && error.code() == 401) logger.d(TAG, "no listings: not signed in")
            else logger.e(TAG, "listings not loaded", error)
        }
    }

    private companion object {
        const val TAG = "MarketplaceController"
    }
}
