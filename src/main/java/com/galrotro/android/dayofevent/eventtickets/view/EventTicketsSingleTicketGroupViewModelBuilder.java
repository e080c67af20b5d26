package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** A builder interface to generate {@link EventTicketsSingleTicketGroupViewModel_} instances; its data setters are the model's own. */
@EpoxyBuildScope
public interface EventTicketsSingleTicketGroupViewModelBuilder {
    EventTicketsSingleTicketGroupViewModelBuilder onBind(OnModelBoundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);

    EventTicketsSingleTicketGroupViewModelBuilder onUnbind(OnModelUnboundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);

    EventTicketsSingleTicketGroupViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);

    EventTicketsSingleTicketGroupViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);
}
