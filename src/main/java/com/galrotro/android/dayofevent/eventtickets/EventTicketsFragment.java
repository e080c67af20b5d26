package com.galrotro.android.dayofevent.eventtickets;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.EventWidgets;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import javax.inject.Inject;

import io.reactivex.Scheduler;

/**
 * An event's tickets: each ticket's seat, and what the user can do with them (show them at the
 * gate, sell or send them, see the order, contact support).
 */
public class EventTicketsFragment extends BaseGalroTroFragment {
    private static final String TAG = "EventTicketsFragment";

    @Inject EventTicketsPresenter presenter;
    @Inject EventTicketsAnalytics analytics;
    @Inject TicketSaleAnalytics ticketSaleAnalytics;
    @Inject RxSchedulerFactory2 rxSchedulerFactory;
    @Inject CalendarPreferences calendarPreferences;
    @Inject CalendarRouter calendarRouter;
    @Inject CalendarSelectNotifier calendarSelectNotifier;
    @Inject CustomTabsController customTabsController;
    @Inject MapWidgetController mapWidgetController;
    @Inject MapWidgetLocationClient locationClient;
    @Inject DayOfEventNavigator authenticatedRedirector;
    @Inject TranslationUpdater sensorTranslationUpdater;
    @Inject DayOfEventTracking dayOfEventTracking;
    @Inject MediaPlayer mediaPlayer;
    @Inject ScheduleBrightnessHelper scheduleBrightnessHelper;
    @Inject Scheduler epoxyTransformerScheduler;
    @Inject SnapchatDiskCache snapchatDiskCache;

    /** The event's widgets, shown after its ticket groups. */
    private LinearLayout widgets;

    @Override
    public void onAttach(@NonNull Context context) {
        GalroTroFragment.componentOf(this).eventTicketsFragmentComponentBuilder().build().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_event_tickets);
        String eventId = requireArguments().getString(GalroTroActivity.ARG_EVENT_ID);
        widgets = new LinearLayout(requireContext());
        widgets.setOrientation(LinearLayout.VERTICAL);
        disposables.add(presenter.tickets(eventId).subscribe(this::show, error -> showError(TAG, error)));
        disposables.add(presenter.widgets(eventId).subscribe(response -> {
            widgets.removeAllViews();
            for (View widget : EventWidgets.views(requireContext(), response, mapWidgetController, mediaPlayer, customTabsController, disposables)) widgets.addView(widget);
        }, error -> logger.e(TAG, "widgets", error)));
    }

    private void show(EventTicketsResponse response) {
        clearLines();
        Context context = requireContext();
        String eventId = response.getId();
        addLine(response.getTitle());
        if (response.getTicketGroups() != null) {
            if (response.getTicketGroups().getHeader() != null) addLine(response.getTicketGroups().getHeader());
            for (EventTicketGroup group : response.getTicketGroups().getGroups()) {
                for (EventTicket ticket : group.getTickets()) {
                    addLine(getString(R.string.galrotro_ticket_seat, ticket.getSection(), ticket.getRow(), ticket.getSeat()));
                }
            }
        }
        addToScreen(widgets);
        addLine(getString(R.string.galrotro_open_carousel), v -> authenticatedRedirector.openTicketsCarousel(context, eventId));
        addLine(getString(R.string.galrotro_open_ticket_sale), v -> authenticatedRedirector.openTicketSale(context, eventId));
        addLine(getString(R.string.galrotro_open_transfer), v -> authenticatedRedirector.openTransfer(context, eventId));
        addLine(getString(R.string.galrotro_open_order_status), v ->
                BaseOrderStatusDetailsDialogFragment.newInstance(eventId).show(getChildFragmentManager(), BaseOrderStatusDetailsDialogFragment.TAG));
        for (EventTicketsResponse.Action action : response.getActions()) {
            if (action.getType() == EventTicketsResponse.Action.Type.CONTACT_SUPPORT && action.getMeta() != null
                    && action.getMeta().getContactSupportTopic() != null) {
                EventTicketsResponse.Action.Meta.ContactSupportTopic topic = action.getMeta().getContactSupportTopic();
                addLine(action.getText(), v -> authenticatedRedirector.openContactSupport(context, topic.getActions()));
            }
        }
    }
}
