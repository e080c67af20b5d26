/*
 * Keeps the signed-in user's "my tickets" feed as one JSON file and ties its lifetime to sign-in.
 * init listens for sign-in changes: a sign-in fetches the feed at once and enqueues
 * MyTicketsFetchWorker under its unique name, and a sign-out cancels that work and deletes the
 * file. Both fetch and the worker end in save, which writes the file, starts the prefetch jobs for
 * what the feed names and notifies listeners. cached reads the file back.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.work.GalroTroWorkManager
import com.google.gson.Gson
import io.reactivex.Single
import java.io.File

/**
 * Keeps the "my tickets" feed in a file. From [init] on it follows the sign-in: a signed-in user's
 * feed is fetched and then refreshed in the background, a sign-out drops it.
 */
class MyTicketsRepositoryImpl(
    fileManager: DayOfEventRepositoryFileManager,
    private val gson: Gson,
    private val controller: MyTicketsBuzzfeedController,
    private val crashReporter: CrashReporter,
    private val prefetchManager: PrefetchManager,
    private val notifier: DayOfEventUpdateNotifier,
    private val workManager: GalroTroWorkManager,
    private val authController: AuthController
) : MyTicketsRepository {
    /**
     * One fixed file holds the whole feed, so each save replaces the previous feed.
     */
    private val file = File(fileManager.directory("my_tickets"), "my_tickets.json")

    fun init() {
        // distinctUntilChanged drops repeated values: for example, true, true, false gives one
        // fetch and enqueue, then one cancel and delete.
        authController.loggedInChanges().distinctUntilChanged().subscribe({ loggedIn ->
            if (loggedIn) {
                // Fire and forget: the fetch matters only for the save it performs, and its errors
                // go to the crash reporter.
                fetch().subscribe({}, crashReporter::failsafe)
                workManager.enqueueUniquePeriodicWork(MyTicketsFetchWorker.NAME, MyTicketsFetchWorker.periodicRequest())
                    .subscribe({}, crashReporter::failsafe)
            } else {
                workManager.cancelUniqueWork(MyTicketsFetchWorker.NAME).subscribe({}, crashReporter::failsafe)
                // With the file deleted, cached returns null after sign-out.
                file.delete()
            }
        }, crashReporter::failsafe)
    }

    /**
     * save runs inside map, so the file is written and prefetching starts before the response
     * reaches the subscriber, on whatever thread the controller emits on.
     */
    override fun fetch(): Single<MyTicketsBuzzfeedResponse> = controller.fetch().map { output ->
        save(output)
        output.response
    }

    override fun save(output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>) {
        file.writeText(gson.toJson(output.response))
        // Called after the write, with the whole output rather than only the response.
        prefetchManager.triggerPrefetchJobs(output)
        // Passes null where the per-event repositories pass an event id.
        notifier.notifyUpdated(null)
    }

    /**
     * Reads and parses on the calling thread, and returns null before any feed has been saved.
     */
    override fun cached(): MyTicketsBuzzfeedResponse? =
        if (file.isFile) gson.fromJson(file.readText(), MyTicketsBuzzfeedResponse::class.java) else null
}
