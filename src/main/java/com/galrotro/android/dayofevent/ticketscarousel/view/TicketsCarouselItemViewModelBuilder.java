/*
 * Declares the chained setters a caller uses to configure a tickets-carousel item model for Epoxy,
 * each returning the builder so calls can be strung together. The setters cover the model id, the
 * ticket and ticket group with their display mode and colours, and the click callbacks. They also
 * cover Epoxy lifecycle and visibility listeners typed to TicketsCarouselItemViewModel_ and
 * TicketsCarouselItemView.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link TicketsCarouselItemViewModel_} instances.
 */
@EpoxyBuildScope
public interface TicketsCarouselItemViewModelBuilder {

    /**
     * Epoxy uses the id to tell models apart when diffing, so each model in a list needs a
     * distinct one; these overloads let it be built from strings, longs or several parts.
     */
    TicketsCarouselItemViewModelBuilder id(CharSequence value);

    TicketsCarouselItemViewModelBuilder id(CharSequence key1, long key2);

    TicketsCarouselItemViewModelBuilder id(CharSequence value, CharSequence... others);

    TicketsCarouselItemViewModelBuilder id(long value);

    TicketsCarouselItemViewModelBuilder id(long value1, long value2);

    /**
     * Varargs form that combines any number of numeric parts into a single id.
     */
    TicketsCarouselItemViewModelBuilder id(Number... others);

    /**
     * Color values
     */
    TicketsCarouselItemViewModelBuilder colors(Colors colors);

    /**
     * Emitted when the info icon is clicked on the heading
     */
    TicketsCarouselItemViewModelBuilder infoClickListener(Function1<? super EventTicketGroup, Unit> listener);

    /**
     * Emitted when a user clicks the ticket view itself
     */
    TicketsCarouselItemViewModelBuilder ticketClickListener(Function1<? super EventTicket, Unit> ticketClickListener);

    /**
     * Data setters; the click callbacks above are typed to EventTicket and EventTicketGroup, the
     * same types passed in here.
     */
    TicketsCarouselItemViewModelBuilder ticket(EventTicket ticket);

    TicketsCarouselItemViewModelBuilder displayMode(EventTicketGroup.DisplayMode displayMode);

    TicketsCarouselItemViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

    TicketsCarouselItemViewModelBuilder backgroundColor(String backgroundColor);

    TicketsCarouselItemViewModelBuilder brightnessModeEnabled(boolean brightnessModeEnabled);

    TicketsCarouselItemViewModelBuilder textCellData(List<CarouselCellTextView.Model> textCellData);

    /**
     * Set an override for the model's span size. A null value means no override is set.
     */
    TicketsCarouselItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Lifecycle hooks receive both the model and the concrete TicketsCarouselItemView, letting a
     * caller act on the view when it is bound or unbound.
     */
    TicketsCarouselItemViewModelBuilder onBind(OnModelBoundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener);

    TicketsCarouselItemViewModelBuilder onUnbind(OnModelUnboundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener);

    /**
     * Visibility callbacks are typed like the bind hooks; Epoxy reports visibility events only
     * once visibility tracking is attached to the RecyclerView.
     */
    TicketsCarouselItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener);

    TicketsCarouselItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener);
}
