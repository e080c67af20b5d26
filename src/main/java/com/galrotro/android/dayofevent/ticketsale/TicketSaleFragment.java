/*
 * Shows an event's marketplace listings and its sellable tickets, and lists the tickets the user
 * picks at a typed price. Each emission of the listings rebuilds the listings column and starts a
 * sellableTickets request, whose result rebuilds the tickets column. Tapping a ticket toggles its
 * id in selected, which sets the button's count and whether it is enabled. The selection, and the
 * success sheet if it is showing, survive recreation through the instance state.
 */
package com.galrotro.android.dayofevent.ticketsale;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.model.Listing;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.R;
import com.galrotro.contract.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * Sells an event's tickets: the user's listings of the event on the marketplace, and the tickets
 * none of them holds, which the user picks and lists at a price.
 */
public class TicketSaleFragment extends TicketScreenFragment {
    private static final String TAG = "TicketSaleFragment";
    /**
     * Bundle key for the selected ticket ids, written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String STATE_SELECTED = "selected";
    private static final String STATE_SUCCESS = "success";

    public interface Injector {
        void inject(TicketSaleFragment fragment);
    }

    @Inject MarketplaceController marketplaceController;
    @Inject RxPaymentMethodsStore rxPaymentMethodsStore;
    @Inject RxBinder rxBinder;
    @Inject TicketSaleAnalytics analytics;
    @Inject RxSchedulerFactory rxSchedulerFactory;
    @Inject DayOfEventNavigator navigator;
    @Inject Navigator payoutUpdateNavigator;
    @Inject SgImageLoader imageLoader;
    @Inject CrashReporter crashReporter;

    /**
     * Ids of the chosen tickets. It is an ArrayList so it can go straight into the bundle. It is
     * pruned to the shown tickets on each refresh and cleared after a listing succeeds.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private String eventId;
    private LinearLayout listingsView;
    private LinearLayout ticketsView;
    private EditText price;
    private TicketSaleProgressButtonView button;
    @Nullable private TicketSaleNFLSuccessBottomSheetDialog successDialog;
    /**
     * Each set disposes of the previous request, so when the listings emit again, an older
     * sellableTickets result can't overwrite the newer one.
     */
    private SerialDisposable ticketsRequest;

    @Override
    public void onAttach(@NonNull Context context) {
        GalroTroFragment.componentOf(this).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_ticket_sale);
        eventId = requireArguments().getString(GalroTroActivity.ARG_EVENT_ID);
        // Restored before any ticket line exists, so the first bindTicket call already marks the
        // restored choices.
        if (savedInstanceState != null) selected.addAll(savedInstanceState.getStringArrayList(STATE_SELECTED));
        listingsView = column();
        ticketsView = column();
        price = new EditText(requireContext());
        price.setId(R.id.galrotro_ticket_sale_price);
        price.setHint(R.string.galrotro_ticket_sale_price);
        // Accepts digits with a decimal point, such as 25.50, but no sign.
        price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addToScreen(price);
        button = new TicketSaleProgressButtonView(requireContext());
        button.setOnClick(() -> {
            sell();
            // onClick is a Kotlin () -> Unit, so this Java lambda has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        addToScreen(button);
        addLine(getString(R.string.galrotro_back_to_event), v -> navigator.openEventTickets(requireContext(), eventId));
        // Sets the label before the tickets load: two restored ids already read as two tickets
        // until showTickets prunes them.
        updateButton();
        ticketsRequest = new SerialDisposable();
        // Must exist before the binding below, because show uses it; it is then disposed along
        // with the fragment's other subscriptions.
        disposables.add(ticketsRequest);
        rxBinder.bind(marketplaceController.listings(), this::show);
        // Present only if the sheet was showing when the state was saved; the sheet is rebuilt
        // from its own saved state.
        Bundle success = savedInstanceState == null ? null : savedInstanceState.getBundle(STATE_SUCCESS);
        if (success != null) {
            successDialog = new TicketSaleNFLSuccessBottomSheetDialog(requireContext());
            successDialog.onRestoreInstanceState(success);
        }
    }

    private LinearLayout column() {
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        addToScreen(column);
        return column;
    }

    /** The event's listings, and its tickets that none of them holds. */
    private void show(List<Listing> listings) {
        listingsView.removeAllViews();
        boolean listed = false;
        for (Listing listing : listings) {
            // Keeps only this event's listings: with listings for events A and B, event A's screen
            // shows only A's listings.
            if (!eventId.equals(listing.getEventId())) continue;
            listed = true;
            listingsView.addView(line(getString(R.string.galrotro_listing, listing.getQuantity(), listing.getPrice())));
        }
        // Shown when no listing is for this event, which includes an empty list.
        if (!listed) listingsView.addView(line(getString(R.string.galrotro_no_listings)));
        // Passes all the listings, not only this event's. The request runs on io and delivers on
        // the main thread, where the views are changed.
        ticketsRequest.set(marketplaceController.sellableTickets(eventId, listings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTickets, error -> showError(TAG, error)));
    }

    private void showTickets(List<EventTicket> tickets) {
        ticketsView.removeAllViews();
        List<String> shown = new ArrayList<>();
        for (EventTicket ticket : tickets) {
            shown.add(ticket.getId());
            TextView line = line(null);
            line.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
            bindTicket(line, ticket);
            line.setOnClickListener(v -> {
                // remove returns false when the id was not selected, so one tap selects a ticket
                // and the next tap unselects it.
                if (!selected.remove(ticket.getId())) selected.add(ticket.getId());
                bindTicket(line, ticket);
                updateButton();
            });
            ticketsView.addView(line);
        }
        // Drops the ids of tickets no longer offered, so the count and createListing cover only
        // tickets on screen; for example, selected {1, 2} with tickets {2, 3} leaves {2}.
        selected.retainAll(shown);
        updateButton();
    }

    private void bindTicket(TextView line, EventTicket ticket) {
        String seat = getString(R.string.galrotro_ticket_seat, ticket.getSection(), ticket.getRow(), ticket.getSeat());
        line.setText(getString(selected.contains(ticket.getId()) ? R.string.galrotro_ticket_sale_ticket_selected : R.string.galrotro_ticket_sale_ticket, seat));
    }

    private TextView line(@Nullable CharSequence text) {
        TextView line = new TextView(requireContext());
        line.setText(text);
        int padding = getResources().getDimensionPixelSize(R.dimen.galrotro_line_padding);
        line.setPadding(0, padding, 0, padding);
        return line;
    }

    private void updateButton() {
        // fragmentIsEditing is always false here, so the label is the plural chosen by the
        // selection count.
        button.getTextState().setValue(new TicketSaleButtonTextData(false, R.plurals.galrotro_ticket_sale_list, selected.size()));
        // Reads the loading state back from the button, so callers set loading before calling this
        // method; while a listing is being created, the button stays disabled however many tickets
        // are selected.
        button.getEnabledState().setValue(!selected.isEmpty() && !button.getLoadingState().getValue());
    }

    /** Lists the chosen tickets at the price given; the success sheet confirms it. */
    private void sell() {
        String amount = price.getText().toString().trim();
        // With no ticket chosen or an empty price, the price field is marked and nothing is sent;
        // the price goes out as the trimmed text, not parsed into a number.
        if (selected.isEmpty() || amount.isEmpty()) {
            price.setError(getString(R.string.galrotro_ticket_sale_price));
            return;
        }
        // Loading is set first, so updateButton disables the button and a second tap can't send
        // another listing while this one runs.
        button.getLoadingState().setValue(true);
        updateButton();
        // A copy, so taps made during the request don't change the ids already sent.
        disposables.add(marketplaceController.createListing(eventId, amount, new ArrayList<>(selected))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listing -> {
                    // Cleared before loaded(), so the button shows a count of zero and stays
                    // disabled.
                    selected.clear();
                    loaded();
                    successDialog = TicketSaleNFLSuccessBottomSheetDialog.Companion.newInstance(requireContext(), listing.getQuantity());
                    successDialog.show();
                }, error -> {
                    // The selection is kept, so the user can retry with the same tickets.
                    loaded();
                    showError(TAG, error);
                }));
    }

    private void loaded() {
        button.getLoadingState().setValue(false);
        updateButton();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_SELECTED, selected);
        // A dismissed sheet is not saved, so it doesn't come back after recreation.
        if (successDialog != null && successDialog.isShowing()) outState.putBundle(STATE_SUCCESS, successDialog.onSaveInstanceState());
    }

    @Override
    public void onDestroyView() {
        rxBinder.unbindAll();
        // The sheet is dismissed along with the view; if it was showing, onSaveInstanceState has
        // stored its state for restoring.
        if (successDialog != null) successDialog.dismiss();
        super.onDestroyView();
    }
}
