package com.galrotro.android.dayofevent.ticketsale;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.contract.CrashReporter;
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

import java.util.List;

import javax.inject.Inject;

/** Sells an event's tickets: the user's listings of the event on the marketplace. */
public class TicketSaleFragment extends TicketScreenFragment {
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

    @Override
    public void onAttach(@NonNull Context context) {
        GalroTroFragment.componentOf(this).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_ticket_sale);
        String eventId = requireArguments().getString(GalroTroActivity.ARG_EVENT_ID);
        rxBinder.bind(marketplaceController.listings(), listings -> show(eventId, listings));
    }

    private void show(String eventId, List<Listing> listings) {
        clearLines();
        boolean listed = false;
        for (Listing listing : listings) {
            if (!eventId.equals(listing.getEventId())) continue;
            listed = true;
            addLine(getString(R.string.galrotro_listing, listing.getQuantity(), listing.getPrice()));
        }
        if (!listed) addLine(getString(R.string.galrotro_no_listings));
        addLine(getString(R.string.galrotro_back_to_event), v -> navigator.openEventTickets(requireContext(), eventId));
    }

    @Override
    public void onDestroyView() {
        rxBinder.unbindAll();
        super.onDestroyView();
    }
}
