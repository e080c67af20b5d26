/*
 * The interface that MyTicketsRepositoryImpl.save calls after writing the feed file. It receives
 * the full Buzzfeed output so that an implementation can keep offline copies of the items the feed
 * names.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

/** Keeps offline copies of what the "my tickets" feed names. */
interface PrefetchManager {
    fun triggerPrefetchJobs(output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?)
}
