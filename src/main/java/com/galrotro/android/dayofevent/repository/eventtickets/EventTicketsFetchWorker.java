/*
 * Background work that refreshes one event's tickets through the repository. forPrefetch builds a
 * one-time request that carries the event id and a per-event tag. When WorkManager later runs it,
 * work() reads the id back and waits until the repository's fetch completes.
 */
package com.galrotro.android.dayofevent.repository.eventtickets;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.work.LifecycleBoundWorker;

import javax.inject.Inject;

/** Fetches an event's tickets in the background and keeps them for offline use. */
public class EventTicketsFetchWorker extends LifecycleBoundWorker {
    public static final String EVENT_ID = "event_id";

    @Inject EventTicketsRepository eventTicketsRepository;

    public EventTicketsFetchWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /** The tag of the prefetch work for an event. */
    public static String tag(String eventId) {
        return "galrotro-event-tickets-fetch:" + eventId;
    }

    /**
     * The request runs only once a network connection is available, and its tag lets all work for
     * one event be found together.
     */
    public static OneTimeWorkRequest forPrefetch(String eventId) {
        return new OneTimeWorkRequest.Builder(EventTicketsFetchWorker.class)
                .setInputData(new Data.Builder().putString(EVENT_ID, eventId).build())
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(tag(eventId))
                .build();
    }

    @Override
    protected void inject(SdkComponent component) {
        component.inject(this);
    }

    @Override
    protected Result work() {
        String eventId = getInputData().getString(EVENT_ID);
        // A request built without the id fails at once; no retry is requested.
        if (eventId == null) return Result.failure();
        // Blocks until the fetch finishes, so success is reported only after the repository has
        // run it.
        eventTicketsRepository.fetch(eventId, false).blockingGet();
        return Result.success();
    }
}
