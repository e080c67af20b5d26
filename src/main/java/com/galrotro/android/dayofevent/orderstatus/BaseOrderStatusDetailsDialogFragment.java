/*
 * Dialog that shows one line of text about an event's order: the event title and how many tickets
 * it holds. newInstance stores the event id in the arguments, and onAttach injects the repository.
 * onCreateView then subscribes to that event's data and writes each result into a padded text
 * view, and onDestroyView drops the subscription.
 */
package com.galrotro.android.dayofevent.orderstatus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.R;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/** The status of the user's order of an event's tickets. */
public class BaseOrderStatusDetailsDialogFragment extends DialogFragment {
    public static final String TAG = "OrderStatusDetails";

    public interface Injector {
        void inject(BaseOrderStatusDetailsDialogFragment fragment);
    }

    @Inject OrderStatusAnalytics analytics;
    @Inject EventTicketsRepository eventTicketsRepository;
    @Inject CustomTabsController customTabsController;
    @Inject DayOfEventNavigator authenticatedRedirector;

    /**
     * Holds the subscription made for the current view; it is cleared along with that view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Build the fragment through this method: onCreateView reads the id with requireArguments,
     * which throws when no arguments were set.
     */
    public static BaseOrderStatusDetailsDialogFragment newInstance(String eventId) {
        BaseOrderStatusDetailsDialogFragment fragment = new BaseOrderStatusDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putString(GalroTroActivity.ARG_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so the fields are already set when the base attach
        // work happens.
        GalroTroFragment.componentOf(this).inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView status = new TextView(requireContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.galrotro_screen_padding);
        status.setPadding(padding, padding, padding, padding);
        // observeOn moves results to the main thread, where the text view may be changed. Each
        // emission replaces the text, and an error shows the load-failed message instead.
        disposables.add(eventTicketsRepository.observeData(requireArguments().getString(GalroTroActivity.ARG_EVENT_ID), false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> status.setText(statusOf(data.getData())), error -> status.setText(R.string.galrotro_load_failed)));
        return status;
    }

    /**
     * Sums ticket counts across all groups: groups of 2 and 3 tickets give 5. A response without
     * ticket groups counts 0, and the title and count then fill the format string.
     */
    private String statusOf(EventTicketsResponse response) {
        int tickets = 0;
        if (response.getTicketGroups() != null) {
            for (EventTicketGroup group : response.getTicketGroups().getGroups()) tickets += group.getTickets().size();
        }
        return getString(R.string.galrotro_order_status, response.getTitle(), tickets);
    }

    @Override
    public void onDestroyView() {
        // Clearing here stops updates from reaching a text view that is gone, while leaving the
        // composite usable if a new view is created.
        disposables.clear();
        super.onDestroyView();
    }
}
