/*
 * Wraps the my tickets feed in a BuzzfeedOutput of response, input and state. A signed-out user
 * gets an empty response with state None at once. Otherwise the API response is wrapped, and its
 * state depends on whether the response has any content.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import io.reactivex.Single

/**
 * The alias shortens the full three-type BuzzfeedOutput for the feed.
 */
typealias MyTicketsBuzzfeedOutput = BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>

/** Loads the "my tickets" feed; a signed-out user's feed is empty and asks the API nothing. */
class MyTicketsBuzzfeedController(
    private val api: MyTicketsBuzzfeedApi,
    private val authController: AuthController
) {
    // Returns a Single. Sign-in is checked when fetch is called, not when the Single is subscribed
    // to.
    fun fetch(): Single<MyTicketsBuzzfeedOutput> {
        // One input is made per call and shared by both branches.
        val input = MyTicketsBuzzfeedInput()
        if (!authController.isLoggedIn()) {
            // For a signed-out user, Single.just wraps an empty response, whose two lists default
            // to empty, with state None, and the API is not called.
            return Single.just(BuzzfeedOutput(MyTicketsBuzzfeedResponse(), input, MyTicketsBuzzfeedState.None))
        }
        return api.myTickets().map { response ->
            val state = if (response.content.isEmpty()) MyTicketsBuzzfeedState.None else MyTicketsBuzzfeedState.Loaded
            BuzzfeedOutput(response, input, state)
        }
    }
}
