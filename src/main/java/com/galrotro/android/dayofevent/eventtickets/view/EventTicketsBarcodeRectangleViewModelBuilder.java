package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A builder interface to generate {@link EventTicketsBarcodeRectangleViewModel_} instances. */
@EpoxyBuildScope
public interface EventTicketsBarcodeRectangleViewModelBuilder {
    EventTicketsBarcodeRectangleViewModelBuilder displayMode(EventTicketGroup.DisplayMode displayMode);

    EventTicketsBarcodeRectangleViewModelBuilder ticket(EventTicket ticket);

    EventTicketsBarcodeRectangleViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

    EventTicketsBarcodeRectangleViewModelBuilder onlyItem(boolean onlyItem);

    EventTicketsBarcodeRectangleViewModelBuilder colors(Colors colors);

    EventTicketsBarcodeRectangleViewModelBuilder brightnessModeEnabled(boolean brightnessModeEnabled);

    EventTicketsBarcodeRectangleViewModelBuilder ticketCardClickListener(Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener);

    EventTicketsBarcodeRectangleViewModelBuilder onBind(OnModelBoundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);

    EventTicketsBarcodeRectangleViewModelBuilder onUnbind(OnModelUnboundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);

    EventTicketsBarcodeRectangleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);

    EventTicketsBarcodeRectangleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);
}
