/*
 * Runs one background fetch of a membership card through WorkManager. forPrefetch builds the
 * request: it puts the card id into the input data under CARD_ID, requires a connected network and
 * tags the work with tag(cardId). Once WorkManager creates the worker, inject fills the repository
 * from the given SdkComponent, and work reads the id back and fetches the card.
 */
package com.galrotro.android.dayofevent.repository.membershipcards;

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

/** Fetches a membership card in the background and keeps it for offline use. */
public class MembershipCardsFetchWorker extends LifecycleBoundWorker {
    /**
     * Input data key that forPrefetch writes and work reads.
     */
    public static final String CARD_ID = "membership_card_id";

    @Inject MembershipCardsRepository membershipCardsRepository;

    public MembershipCardsFetchWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /** The tag of the prefetch work for a card. */
    public static String tag(String cardId) {
        // Built from the card id, so work for one card can be looked up or cancelled by its tag
        // without touching work for other cards.
        return "galrotro-membership-card-fetch:" + cardId;
    }

    /**
     * The CONNECTED constraint holds the work back until a network is available, so a request made
     * offline runs once the device connects.
     */
    public static OneTimeWorkRequest forPrefetch(String cardId) {
        return new OneTimeWorkRequest.Builder(MembershipCardsFetchWorker.class)
                .setInputData(new Data.Builder().putString(CARD_ID, cardId).build())
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(tag(cardId))
                .build();
    }

    @Override
    protected void inject(SdkComponent component) {
        component.inject(this);
    }

    @Override
    protected Result work() {
        String cardId = getInputData().getString(CARD_ID);
        // Input without a card id can never succeed, so the work fails at once.
        if (cardId == null) return Result.failure();
        // blockingGet waits on the worker's thread for the fetch and rethrows its error; the
        // fetched card itself is not used here.
        membershipCardsRepository.fetch(cardId, false).blockingGet();
        return Result.success();
    }
}
