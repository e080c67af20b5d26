/*
 * Shows an event's tickets as a horizontal carousel that snaps to one card at a time, one card per
 * ticket. After injection in onAttach, onViewCreated builds the carousel, adds it to the screen
 * and subscribes to the presenter's ticket stream for the event id in the arguments. Each emission
 * rebuilds the whole card list in show. Tapping a card's ticket asks the presenter to open that
 * ticket's kept screenshot, tapping its info toasts the group's notes, and stream errors go to
 * showError.
 */
package com.galrotro.android.dayofevent.ticketscarousel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselCellTextView;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemViewModel_;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/** An event's tickets one by one, each with the barcode scanned at the gate; a ticket opens its kept copy. */
public class TicketsCarouselFragment extends BaseGalroTroFragment {
    private static final String TAG = "TicketsCarouselFragment";

    @Inject TicketsCarouselPresenter presenter;
    @Inject ResourcesHelper resourcesHelper;
    @Inject TicketsCarouselAnalytics analytics;

    private EpoxyRecyclerView carousel;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so the presenter and helpers are already set when
        // the base fragment attaches.
        GalroTroFragment.componentOf(this).ticketsCarouselFragmentComponentBuilder().build().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_tickets_carousel);
        // A missing event id gives null here, and the presenter's Kotlin non-null parameter then
        // throws at the tickets call, outside the error handler.
        String eventId = requireArguments().getString(GalroTroActivity.ARG_EVENT_ID);
        carousel = new EpoxyRecyclerView(requireContext());
        carousel.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper settles each scroll on a single card, and the cards are built full
        // width, so each swipe moves one ticket.
        new PagerSnapHelper().attachToRecyclerView(carousel);
        addToScreen(carousel);
        // Every emission replaces the cards rather than appending to them, and the subscription is
        // kept in the fragment's disposables.
        disposables.add(presenter.tickets(eventId).subscribe(this::show, error -> showError(TAG, error)));
    }

    /** One card a ticket, side by side: each shows the ticket's barcode and seat. */
    private void show(EventTicketsResponse response) {
        List<EpoxyModel<?>> cards = new ArrayList<>();
        // With no ticket groups the list stays empty, so setModels clears any cards shown before.
        if (response.getTicketGroups() != null) {
            for (EventTicketGroup group : response.getTicketGroups().getGroups()) {
                for (EventTicket ticket : group.getTickets()) {
                    // Cards follow group order, then ticket order within a group: two groups of
                    // two and three tickets give five cards, one page each, keyed by ticket id.
                    cards.add(new TicketsCarouselItemViewModel_()
                            .id(ticket.getId())
                            .ticket(ticket)
                            .ticketGroup(group)
                            .displayMode(group.getDisplayMode())
                            .colors(new Colors())
                            .textCellData(Arrays.asList(
                                    new CarouselCellTextView.Model(getString(R.string.galrotro_carousel_section), ticket.getSection()),
                                    new CarouselCellTextView.Model(getString(R.string.galrotro_carousel_row), ticket.getRow()),
                                    new CarouselCellTextView.Model(getString(R.string.galrotro_carousel_seat), ticket.getSeat())))
                            .ticketClickListener(clicked -> {
                                // The response's id is passed as the event id, along with this
                                // card's group and the tapped ticket.
                                presenter.openScreenshot(requireContext(), response.getId(), group, clicked);
                                // Unit.INSTANCE is returned because the listeners are Kotlin
                                // functions returning Unit.
                                return Unit.INSTANCE;
                            })
                            .infoClickListener(clicked -> {
                                // The argument is the ticket's group, so the toast shows the
                                // group's additional notes, not the ticket's.
                                Toast.makeText(requireContext(), clicked.getAdditionalNotes(), Toast.LENGTH_LONG).show();
                                return Unit.INSTANCE;
                            }));
                }
            }
        }
        carousel.setModels(cards);
    }
}
