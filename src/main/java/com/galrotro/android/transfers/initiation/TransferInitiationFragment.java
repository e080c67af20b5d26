package com.galrotro.android.transfers.initiation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationHost;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import java.util.List;

/** Starts a transfer of an event's tickets: the tickets the user can send. */
public class TransferInitiationFragment extends BaseGalroTroFragment {
    private static final String TAG = "TransferInitiationFragment";

    private TransferInitiationViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        TransferInitiationHost host = GalroTroFragment.componentOf(this);
        viewModel = host.transferInitiationComponent().getFactory()
                .create(new TransferInitiationViewModel.State(requireArguments().getString(GalroTroActivity.ARG_EVENT_ID)));
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_transfer);
        disposables.add(viewModel.tickets().subscribe(this::show, error -> showError(TAG, error)));
    }

    private void show(List<EventTicket> tickets) {
        clearLines();
        for (EventTicket ticket : tickets) {
            addLine(getString(R.string.galrotro_transferable_ticket,
                    getString(R.string.galrotro_ticket_seat, ticket.getSection(), ticket.getRow(), ticket.getSeat())));
        }
        addLine(getString(R.string.galrotro_back_to_event), v -> viewModel.openEventTickets(requireContext()));
    }
}
