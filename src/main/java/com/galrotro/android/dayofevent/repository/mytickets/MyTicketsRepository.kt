package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import io.reactivex.Single

/** The signed-in user's "my tickets" feed, kept for offline use. */
interface MyTicketsRepository {
    /** Fetches the feed from the API and keeps it. */
    fun fetch(): Single<MyTicketsBuzzfeedResponse>

    /** Keeps a fetched feed and starts the offline copies of what it names. */
    fun save(output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>)

    /** The feed as last fetched, or null. */
    fun cached(): MyTicketsBuzzfeedResponse?
}
