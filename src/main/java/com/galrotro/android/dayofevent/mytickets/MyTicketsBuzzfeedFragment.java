/*
 * Lists the user's ticketed events and then their membership cards as tappable lines. Tapping an
 * event opens its tickets through the presenter, and tapping a card opens its bottom sheet as a
 * child fragment. The feed comes from the presenter, first as kept offline and then as fetched,
 * and each emission redraws every line.
 */
package com.galrotro.android.dayofevent.mytickets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import javax.inject.Inject;

/** The user's tickets: the events they hold tickets for, and their membership cards. */
public class MyTicketsBuzzfeedFragment extends BaseGalroTroFragment {
    /**
     * Passed to showError to label feed failures from this screen.
     */
    private static final String TAG = "MyTicketsBuzzfeedFragment";

    @Inject MyTicketsPresenter presenter;
    @Inject MyTicketsRouter router;
    @Inject MyTicketsAnalytics analytics;
    @Inject AuthLogoutController authLogoutController;
    @Inject CrashReporter crashReporter;
    @Inject MyTicketsFeatureDelegate featureDelegate;
    @Inject DayOfEventNavigator navigator;
    @Inject RxSchedulerFactory2 rxSchedulerFactory;

    @Override
    public void onAttach(@NonNull Context context) {
        // Fields are injected from the component made through GalroTroFragment.componentOf(this),
        // before super.onAttach runs.
        GalroTroFragment.componentOf(this).newMyTicketsBuzzfeedFragmentComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_my_tickets);
        // feed() already delivers on the main thread, so show runs once for the cached feed, if
        // there is one, and once for the fetched feed; an error only reports through showError.
        disposables.add(presenter.feed().subscribe(this::show, error -> showError(TAG, error)));
    }

    private void show(MyTicketsBuzzfeedResponse feed) {
        // Lines are cleared first, so a fetched feed replaces the cached one instead of being
        // appended to it.
        clearLines();
        // Events come before cards; a feed with two events and one card gives three lines in that
        // order.
        for (MyTicketsBuzzfeedResponse.EventTicketsPointer event : feed.getEvents()) {
            // The click reads the context when tapped, not when the line is built, and passes the
            // event id to the presenter.
            addLine(event.getTitle(), v -> presenter.openEvent(requireContext(), event.getEventId()));
        }
        for (MyTicketsBuzzfeedResponse.MembershipCardPointer card : feed.getMembershipCards()) {
            // The child fragment manager makes the card sheet belong to this fragment; the router
            // shows it under the sheet's TAG.
            addLine(card.getTitle(), v -> router.showMembershipCard(getChildFragmentManager(), card.getId()));
        }
    }
}
