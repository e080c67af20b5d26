package com.galrotro.android.dayofevent.ticketscarousel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import javax.inject.Inject;

/** An event's tickets one by one, each with the barcode scanned at the gate; a ticket opens its kept copy. */
public class TicketsCarouselFragment extends BaseGalroTroFragment {
    private static final String TAG = "TicketsCarouselFragment";

    @Inject TicketsCarouselPresenter presenter;
    @Inject ResourcesHelper resourcesHelper;
    @Inject TicketsCarouselAnalytics analytics;

    @Override
    public void onAttach(@NonNull Context context) {
        GalroTroFragment.componentOf(this).ticketsCarouselFragmentComponentBuilder().build().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_tickets_carousel);
        String eventId = requireArguments().getString(GalroTroActivity.ARG_EVENT_ID);
        disposables.add(presenter.tickets(eventId).subscribe(this::show, error -> showError(TAG, error)));
    }

    private void show(EventTicketsResponse response) {
        clearLines();
        if (response.getTicketGroups() == null) return;
        for (EventTicketGroup group : response.getTicketGroups().getGroups()) {
            for (EventTicket ticket : group.getTickets()) {
                addLine(getString(R.string.galrotro_ticket_seat, ticket.getSection(), ticket.getRow(), ticket.getSeat()),
                        v -> presenter.openScreenshot(requireContext(), response.getId(), group, ticket));
                if (ticket.getBarcode() != null && ticket.getBarcode().getDisplayValue() != null) {
                    addLine(getString(R.string.galrotro_ticket_barcode, ticket.getBarcode().getDisplayValue()));
                }
            }
        }
    }
}
