/*
 * Shows one event's tickets, with the event id taken from the fragment arguments. onAttach injects
 * the fields from a new subcomponent. onViewCreated builds a RecyclerView backed by an Epoxy
 * controller and a vertical container for widgets, then subscribes to the presenter's tickets and
 * widgets streams, adding both disposables to the fragment's disposables. Each tickets emission
 * runs show(), which lays out the large card or the title, the ticket list, the widgets and the
 * action lines. ticketGroupModels turns the ticket groups into Epoxy models whose callbacks open
 * the sale, transfer and screenshot screens through the navigator.
 */
package com.galrotro.android.dayofevent.eventtickets;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent;

import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketLabelModel;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleViewModel_;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareViewModel_;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsSingleTicketGroupViewModel_;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData;
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;
import com.galrotro.android.dayofevent.widgets.EventWidgets;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Scheduler;
import kotlin.Unit;

/**
 * An event's tickets: each ticket's barcode and seat, and what the user can do with them (show
 * them at the gate, sell or send them, see the order, contact support).
 */
public class EventTicketsFragment extends BaseGalroTroFragment {
    /**
     * Log tag for widget errors, also passed to showError for ticket errors.
     */
    private static final String TAG = "EventTicketsFragment";

    /**
     * Supplies the tickets and widgets streams and the client id shown on square barcodes.
     */
    @Inject EventTicketsPresenter presenter;
    @Inject EventTicketsAnalytics analytics;
    @Inject TicketSaleAnalytics ticketSaleAnalytics;
    @Inject RxSchedulerFactory2 rxSchedulerFactory;
    @Inject CalendarPreferences calendarPreferences;
    @Inject CalendarRouter calendarRouter;
    @Inject CalendarSelectNotifier calendarSelectNotifier;
    /**
     * Passed to the widget views, along with the map controller and media player below.
     */
    @Inject CustomTabsController customTabsController;
    @Inject MapWidgetController mapWidgetController;
    @Inject MapWidgetLocationClient locationClient;
    /**
     * Every screen this fragment opens goes through this navigator.
     */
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
        // Injection comes before super.onAttach, so the fields are set before the base class's
        // onAttach and every later lifecycle call. Each attach builds a new subcomponent.
        GalroTroFragment.componentOf(this).eventTicketsFragmentComponentBuilder().build().inject(this);
        super.onAttach(context);
    }

    /**
     * Created in onViewCreated, so each new view gets a new controller and list.
     */
    private NoDuplicateSimpleEpoxyController ticketsController;
    private RecyclerView ticketsList;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set on the host activity, not on the fragment's view.
        requireActivity().setTitle(R.string.galrotro_title_event_tickets);
        ticketsController = new NoDuplicateSimpleEpoxyController();
        ticketsList = new RecyclerView(requireContext());
        ticketsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The Epoxy controller's adapter feeds the list, laid out vertically by the
        // LinearLayoutManager.
        ticketsList.setAdapter(ticketsController.getAdapter());
        // openTicket later reads the same argument again.
        String eventId = requireArguments().getString(GalroTroActivity.ARG_EVENT_ID);
        // Created before the subscriptions, so the widgets callback always finds the container.
        widgets = new LinearLayout(requireContext());
        widgets.setOrientation(LinearLayout.VERTICAL);
        // A tickets error goes to showError and does not affect the widgets stream.
        disposables.add(presenter.tickets(eventId).subscribe(this::show, error -> showError(TAG, error)));
        disposables.add(presenter.widgets(eventId).subscribe(response -> {
            // Each response replaces the previous widgets instead of adding to them.
            widgets.removeAllViews();
            // The views are added in the order EventWidgets returns them. The fragment's
            // disposables are passed in so widget subscriptions end with the fragment's own.
            for (View widget : EventWidgets.views(requireContext(), response, mapWidgetController, mediaPlayer, customTabsController, disposables)) widgets.addView(widget);
        }, error -> logger.e(TAG, "widgets", error)));
    }

    /**
     * Runs on each tickets emission. The large card views are created fresh each time, while
     * ticketsList and widgets are the same instances added again.
     */
    private void show(DayOfEventData<EventTicketsResponse> data) {
        // The wrapper also carries the last fetch time, used below for the barcode sync timestamp.
        EventTicketsResponse response = data.getData();
        clearLines();
        Context context = requireContext();
        String eventId = response.getId();
        EventTicketContent content = response.getContent();
        if (content == null) {
            // Without content, only the response title heads the screen.
            addLine(response.getTitle());
        } else {
            // The event's large card: its header, then its title, date and venue.
            EventTicketsLargeCardBackgroundView background = new EventTicketsLargeCardBackgroundView(context);
            // The callback does nothing and returns Unit, as a Kotlin () -> Unit requires when
            // called from Java.
            background.setData(content, () -> Unit.INSTANCE);
            addToScreen(background);
            EventTicketsLargeCardTextView text = new EventTicketsLargeCardTextView(context);
            text.setData(content);
            addToScreen(text);
        }
        addToScreen(ticketsList);
        // The event's widgets are shown after its ticket groups.
        List<EpoxyModel<?>> models = ticketGroupModels(response, data.getLastFetch());
        // The controller diffs these models against the ones shown before.
        ticketsController.setModels(models);
        addToScreen(widgets);
        // The carousel opens for the whole event.
        addLine(getString(R.string.galrotro_open_carousel), v -> authenticatedRedirector.openTicketsCarousel(context, eventId));
        addLine(getString(R.string.galrotro_open_order_status), v ->
                BaseOrderStatusDetailsDialogFragment.newInstance(eventId).show(getChildFragmentManager(), BaseOrderStatusDetailsDialogFragment.TAG));
        for (EventTicketsResponse.Action action : response.getActions()) {
            // Only contact-support actions that have both meta and a topic get a line. For
            // example, of three actions, a contact-support one without meta adds nothing.
            if (action.getType() == EventTicketsResponse.Action.Type.CONTACT_SUPPORT && action.getMeta() != null
                    && action.getMeta().getContactSupportTopic() != null) {
                // Held in a local variable so the click lambda can capture it.
                EventTicketsResponse.Action.Meta.ContactSupportTopic topic = action.getMeta().getContactSupportTopic();
                addLine(action.getText(), v -> authenticatedRedirector.openContactSupport(context, topic.getActions()));
            }
        }
    }

    /**
     * A pager of each ticket group's tickets, as square barcode cards or as rectangle barcode rows
     * by the group's display mode, over its sell/send bar: selling opens the ticket sale, sending
     * the transfer of the event's tickets.
     */
    private List<EpoxyModel<?>> ticketGroupModels(EventTicketsResponse response, long lastFetch) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        EventTicketGroups groups = response.getTicketGroups();
        // With no ticket groups the list gets no models.
        if (groups == null) return models;
        Context context = requireContext();
        String eventId = response.getId();
        // A missing colours block becomes an empty Colors, so the models never receive null
        // colours.
        Colors colors = response.getColors() != null ? response.getColors() : new Colors();
        for (EventTicketGroup group : groups.getGroups()) {
            // One ticket gives true and three give false. An empty group gives false and produces
            // a group with no ticket models.
            boolean onlyItem = group.getTickets().size() == 1;
            List<EpoxyModel<?>> tickets = new ArrayList<>();
            for (EventTicket ticket : group.getTickets()) {
                // Only RECTANGLE gets rectangle rows; any other mode, including null, gets square
                // cards.
                if (group.getDisplayMode() == EventTicketGroup.DisplayMode.RECTANGLE) {
                    // Rectangle rows get no seat label, client id or sync time, and open the
                    // ticket only from the card.
                    tickets.add(new EventTicketsBarcodeRectangleViewModel_().id(ticket.getId()).ticket(ticket).ticketGroup(group)
                            .displayMode(group.getDisplayMode()).colors(colors).onlyItem(onlyItem).ticketCardClickListener(this::openTicket));
                } else {
                    // The seat label comes from a format string filled with the section, row and
                    // seat, in that order.
                    String seat = getString(R.string.galrotro_ticket_seat, ticket.getSection(), ticket.getRow(), ticket.getSeat());
                    // Square cards also show the presenter's client id and the fetch time as a
                    // Date in epoch milliseconds. A tap on either the icon or the card opens the
                    // ticket.
                    tickets.add(new EventTicketsBarcodeSquareViewModel_().id(ticket.getId()).ticket(ticket).ticketGroup(group)
                            .displayMode(group.getDisplayMode()).colors(colors).onlyItem(onlyItem)
                            .data(Collections.singletonList(new EventTicketLabelModel(seat)))
                            .clientId(presenter.getClientId()).syncTimestamp(new Date(lastFetch))
                            .ticketIconClickListener(this::openTicket).ticketCardClickListener(this::openTicket));
                }
            }
            // Each group model's Epoxy id is the group id, and each ticket model's id is the
            // ticket id.
            models.add(new EventTicketsSingleTicketGroupViewModel_().id(group.getId()).eventTicketsResponse(response)
                    .ticketGroups(groups).ticketGroup(group).tickets(tickets).colors(colors).viewTheme(ViewTheme.LIGHT)
                    .onClickSell((eventTickets, groupForSale) -> {
                        // The sale opens with the id of the response that the callback passes in.
                        authenticatedRedirector.openTicketSale(context, eventTickets.getId());
                        // Kotlin function types called from Java must return Unit.INSTANCE.
                        return Unit.INSTANCE;
                    })
                    .onClickSend((groupToSend, shownTicket) -> {
                        // The transfer opens for the whole event, whichever group or ticket was
                        // shown.
                        authenticatedRedirector.openTransfer(context, eventId);
                        return Unit.INSTANCE;
                    })
                    .onClickInfo(groupWithNotes -> {
                        // The group's additional notes appear in a plain dialog that OK dismisses.
                        new AlertDialog.Builder(context).setMessage(groupWithNotes.getAdditionalNotes()).setPositiveButton(android.R.string.ok, null).show();
                        return Unit.INSTANCE;
                    }));
        }
        return models;
    }

    /** A tap on a ticket shows it alone, as at the gate. */
    private Unit openTicket(EventTicket ticket, EventTicketGroup group) {
        // The event id is read from the arguments, not from the response.
        String eventId = requireArguments().getString(GalroTroActivity.ARG_EVENT_ID);
        // The screenshot screen gets the event, group and ticket ids, as
        // DayOfEventRouter.ticketScreenshot packs them.
        authenticatedRedirector.openTicketScreenshot(requireContext(), eventId, group.getId(), ticket.getId());
        return Unit.INSTANCE;
    }
}
