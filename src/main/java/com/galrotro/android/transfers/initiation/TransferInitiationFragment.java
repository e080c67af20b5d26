/*
 * Screen for sending an event's tickets. The event id comes from the arguments, and onAttach
 * builds two view models from the host's graphs. The view shows a ticket column, a result line, a
 * recipient field with a row for the parsed recipient, and a column of the service's users.
 * Tapping a ticket toggles its id in selected, and tapping the parsed row or a user row calls
 * transfer, which sends the picked ids, clears them and reloads the tickets. Every subscription
 * goes into the base class's disposables, which are cleared when the view is destroyed.
 */
package com.galrotro.android.transfers.initiation;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.transfers.recipient.Recipient;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Starts a transfer of an event's tickets: the tickets the user can send, which the user picks,
 * and the recipients they can go to: the e-mail address or phone number typed, or one of the
 * service's users.
 */
public class TransferInitiationFragment extends BaseGalroTroFragment {
    private static final String TAG = "TransferInitiationFragment";
    private static final String STATE_SELECTED = "selected";

    /**
     * This same list object goes into the State given to the recipient factory, and that data
     * class keeps the reference, so picks made later are seen there too.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private TransferInitiationViewModel viewModel;
    private TransferRecipientViewModel recipientViewModel;
    private LinearLayout ticketsView;
    private TransferRecipientParsedItemView parsedRecipient;
    private LinearLayout usersView;
    private TextView sent;

    @Override
    public void onAttach(@NonNull Context context) {
        GalroTroFragmentComponent host = GalroTroFragment.componentOf(this);
        String eventId = requireArguments().getString(GalroTroActivity.ARG_EVENT_ID);
        // The view models are built before the view exists, so onViewCreated can subscribe at
        // once; with no ARG_EVENT_ID, getString returns null and the Kotlin State constructor
        // rejects it with an exception.
        viewModel = host.transferInitiationComponent().getFactory().create(new TransferInitiationViewModel.State(eventId));
        recipientViewModel = host.transferRecipientComponent().getFactory().create(new TransferRecipientViewModel.State(eventId, selected));
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_transfer);
        // Restored picks come back before the tickets load, so bindTicket marks them and show then
        // drops any that no longer exist.
        if (savedInstanceState != null) selected.addAll(savedInstanceState.getStringArrayList(STATE_SELECTED));
        ticketsView = column();
        // Starts empty and is kept as sent, so that a finished transfer can write its message
        // there.
        sent = addLine("");
        EditText recipient = new EditText(requireContext());
        recipient.setId(R.id.galrotro_transfer_recipient);
        recipient.setHint(R.string.galrotro_transfer_recipient_hint);
        recipient.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        addToScreen(recipient);
        parsedRecipient = new TransferRecipientParsedItemView(requireContext());
        // Tapping the parsed row sends the picked tickets to the recipient that row shows.
        parsedRecipient.setClickListener(this::transfer);
        parsedRecipient.setVisibility(View.GONE);
        addToScreen(parsedRecipient);
        recipient.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable text) {
                Recipient parsed = recipientViewModel.parse(text.toString());
                parsedRecipient.setVisibility(parsed == null ? View.GONE : View.VISIBLE);
                if (parsed == null) return;
                parsedRecipient.setRecipient(parsed);
                parsedRecipient.setData();
            }
        });
        usersView = column();
        addLine(getString(R.string.galrotro_back_to_event), v -> viewModel.openEventTickets(requireContext()));
        // Tickets and users load side by side; each failure is logged and adds a load-failed line.
        loadTickets();
        disposables.add(recipientViewModel.users().subscribe(this::showUsers, error -> showError(TAG, error)));
    }

    private LinearLayout column() {
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        addToScreen(column);
        return column;
    }

    private void loadTickets() {
        // Runs at start and again after each sent transfer; each result rebuilds the ticket
        // column.
        disposables.add(viewModel.tickets().subscribe(this::show, error -> showError(TAG, error)));
    }

    private void show(List<EventTicket> tickets) {
        // The column is emptied first, so a reload replaces the rows rather than adding to them.
        ticketsView.removeAllViews();
        List<String> shown = new ArrayList<>();
        for (EventTicket ticket : tickets) {
            shown.add(ticket.getId());
            TextView line = new TextView(requireContext());
            int padding = getResources().getDimensionPixelSize(R.dimen.galrotro_line_padding);
            line.setPadding(0, padding, 0, padding);
            line.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
            bindTicket(line, ticket);
            line.setOnClickListener(v -> {
                // remove returns false when the id was not picked, so one tap adds the id and the
                // next removes it; the line is then rebound to show the new state.
                if (!selected.remove(ticket.getId())) selected.add(ticket.getId());
                bindTicket(line, ticket);
            });
            ticketsView.addView(line);
        }
        // Drops picks of tickets no longer listed, so they cannot be sent: picks [A, B] with
        // tickets [B, C] leave [B].
        selected.retainAll(shown);
    }

    private void bindTicket(TextView line, EventTicket ticket) {
        // The seat text is filled from section, row and seat; the string around it depends on
        // whether the ticket is picked.
        String seat = getString(R.string.galrotro_ticket_seat, ticket.getSection(), ticket.getRow(), ticket.getSeat());
        line.setText(getString(selected.contains(ticket.getId()) ? R.string.galrotro_transfer_ticket_selected : R.string.galrotro_transferable_ticket, seat));
    }

    private void showUsers(List<Recipient> users) {
        usersView.removeAllViews();
        for (Recipient user : users) {
            TransferRecipientItemView row = new TransferRecipientItemView(requireContext());
            row.setRecipient(user);
            row.setClickListener(this::transfer);
            row.setData();
            usersView.addView(row);
        }
    }

    /** Sends the picked tickets to {@code recipient}; the tickets left are shown again. */
    private Unit transfer(Recipient recipient) {
        // With nothing picked the tap does nothing; the Unit return lets this method serve as the
        // rows' click listener.
        if (selected.isEmpty()) return Unit.INSTANCE;
        // A copy of the picks is sent, so taps made while the request runs do not change what it
        // carries.
        disposables.add(viewModel.transfer(new ArrayList<>(selected), recipient).subscribe(() -> {
            // On success the picks are cleared, the sent line names the recipient, and the tickets
            // reload so the sent ones drop out.
            selected.clear();
            sent.setText(getString(R.string.galrotro_transfer_sent, name(recipient)));
            loadTickets();
        }, error -> showError(TAG, error)));
        return Unit.INSTANCE;
    }

    /**
     * Name for the sent message: the address, the number, or the contact's name; a service user
     * gives the full name, or the username when the full name is null.
     */
    private static String name(Recipient recipient) {
        if (recipient instanceof Recipient.Email) return ((Recipient.Email) recipient).getAddress();
        if (recipient instanceof Recipient.Phone) return ((Recipient.Phone) recipient).getNumber();
        if (recipient instanceof Recipient.Local) return ((Recipient.Local) recipient).getName();
        // Any other subtype is taken as User, since the sealed class has exactly these four.
        Recipient.User user = (Recipient.User) recipient;
        return user.getUser().getFullName() != null ? user.getUser().getFullName() : user.getUser().getUsername();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the picks so that onViewCreated can restore them.
        outState.putStringArrayList(STATE_SELECTED, selected);
    }
}
