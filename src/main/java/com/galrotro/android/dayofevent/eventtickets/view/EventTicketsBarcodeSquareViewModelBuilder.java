package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A builder interface to generate {@link EventTicketsBarcodeSquareViewModel_} instances. */
@EpoxyBuildScope
public interface EventTicketsBarcodeSquareViewModelBuilder {
    EventTicketsBarcodeSquareViewModelBuilder ticket(EventTicket ticket);

    EventTicketsBarcodeSquareViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

    EventTicketsBarcodeSquareViewModelBuilder displayMode(EventTicketGroup.DisplayMode displayMode);

    EventTicketsBarcodeSquareViewModelBuilder onlyItem(boolean onlyItem);

    EventTicketsBarcodeSquareViewModelBuilder colors(Colors colors);

    EventTicketsBarcodeSquareViewModelBuilder data(List<? extends EpoxyModel<?>> data);

    EventTicketsBarcodeSquareViewModelBuilder clientId(String clientId);

    EventTicketsBarcodeSquareViewModelBuilder syncTimestamp(Date syncTimestamp);

    EventTicketsBarcodeSquareViewModelBuilder ticketIconClickListener(Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketIconClickListener);

    EventTicketsBarcodeSquareViewModelBuilder ticketCardClickListener(Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener);

    EventTicketsBarcodeSquareViewModelBuilder onBind(OnModelBoundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener);

    EventTicketsBarcodeSquareViewModelBuilder onUnbind(OnModelUnboundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener);

    EventTicketsBarcodeSquareViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener);

    EventTicketsBarcodeSquareViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener);
}
