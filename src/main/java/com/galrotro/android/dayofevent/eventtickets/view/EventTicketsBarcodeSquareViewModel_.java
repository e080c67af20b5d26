/*
 * Describes one full-width row of an Epoxy-driven list that shows an
 * EventTicketsBarcodeSquareView, which is built in code rather than inflated from a layout.
 * Callers fill the row through chainable setters for the ticket, group, display mode, colors,
 * nested models, client id, sync time and two click callbacks, and each setter calls onMutation
 * before storing its value. When Epoxy binds, buildView makes the view, and one of the bind
 * overloads copies either every value or only those that differ from the previous model.
 * handlePostBind then runs the bound listener and the view's onChanged. unbind detaches the click
 * callbacks, reset restores every field to its default, and equals, hashCode and the diffing bind
 * compare callbacks only by whether they are set.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Generated file. Do not modify! */
public class EventTicketsBarcodeSquareViewModel_ extends com.airbnb.epoxy.EpoxyModel<com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView> implements com.airbnb.epoxy.GeneratedModel<com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView>, com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareViewModelBuilder {
  /**
   * Optional lifecycle and visibility callbacks, each stored by its matching setter further down;
   * equals and hashCode look only at whether each one is set, never at which object it is.
   */
  private com.airbnb.epoxy.OnModelBoundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelBoundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelUnboundListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelVisibilityStateChangedListener;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelVisibilityChangedListener;

  /**
   * Records which setters have been called: ticket, ticketGroup, displayMode, colors, data,
   * clientId and syncTimestamp set bits 0, 1, 2, 4, 5, 6 and 7, while onlyItem and the two click
   * listeners set none; reset clears every bit.
   */
  private final java.util.BitSet assignedAttributes = new java.util.BitSet(10);
  private com.galrotro.android.dayofevent.eventtickets.api.EventTicket ticket;
  private com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup ticketGroup;
  private com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.DisplayMode displayMode;
  /**
   * Defaults to false, both here and after reset, so a model whose onlyItem setter is never called
   * binds false to the view.
   */
  private boolean onlyItem = false;
  private com.galrotro.android.dayofevent.api.model.core.Colors colors;
  /**
   * Nested Epoxy models handed straight to the view's setData; the diffing bind compares lists
   * with List.equals, so a new list instance with equal contents is not sent to the view again.
   */
  private List<? extends com.airbnb.epoxy.EpoxyModel<?>> data;
  private String clientId;
  private Date syncTimestamp;
  /**
   * Click callbacks that receive the ticket and its group; the view gets them in bind and loses
   * them again in unbind.
   */
  private Function2<? super com.galrotro.android.dayofevent.eventtickets.api.EventTicket, ? super com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup, kotlin.Unit> ticketIconClickListener;
  private Function2<? super com.galrotro.android.dayofevent.eventtickets.api.EventTicket, ? super com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup, kotlin.Unit> ticketCardClickListener;

  @Override
  public EventTicketsBarcodeSquareViewModel_ ticket(
      com.galrotro.android.dayofevent.eventtickets.api.EventTicket ticket) {
    // onMutation runs before the field write, so if it throws, the model keeps its previous value
    // and no half-applied change remains.
    assignedAttributes.set(0);
    onMutation();
    this.ticket = ticket;
    // Returning this lets setters chain, for example model.ticket(t).ticketGroup(g).colors(c),
    // with each call keeping the concrete model type.
    return this;
  }

  /**
   * Plain getter with no default, so it returns null until ticket(...) is called and again after
   * reset.
   */
  public com.galrotro.android.dayofevent.eventtickets.api.EventTicket ticket() {
    return ticket;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ ticketGroup(
      com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup ticketGroup) {
    assignedAttributes.set(1);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ displayMode(
      com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.DisplayMode displayMode) {
    assignedAttributes.set(2);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  public com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.DisplayMode displayMode(
      ) {
    return displayMode;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ onlyItem(boolean onlyItem) {
    // Unlike the other value setters, this one touches no bit in assignedAttributes; it still goes
    // through onMutation first.
    onMutation();
    this.onlyItem = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return onlyItem;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ colors(
      com.galrotro.android.dayofevent.api.model.core.Colors colors) {
    assignedAttributes.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public com.galrotro.android.dayofevent.api.model.core.Colors colors() {
    return colors;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ data(
      List<? extends com.airbnb.epoxy.EpoxyModel<?>> data) {
    assignedAttributes.set(5);
    onMutation();
    this.data = data;
    return this;
  }

  public List<? extends com.airbnb.epoxy.EpoxyModel<?>> data() {
    return data;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ clientId(String clientId) {
    assignedAttributes.set(6);
    onMutation();
    this.clientId = clientId;
    return this;
  }

  public String clientId() {
    return clientId;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ syncTimestamp(Date syncTimestamp) {
    assignedAttributes.set(7);
    onMutation();
    this.syncTimestamp = syncTimestamp;
    return this;
  }

  public Date syncTimestamp() {
    return syncTimestamp;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ ticketIconClickListener(Function2<? super com.galrotro.android.dayofevent.eventtickets.api.EventTicket, ? super com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup, kotlin.Unit> ticketIconClickListener) {
    // Stores the callback without recording a bit; the diffing bind only sends it to the view when
    // it changes between null and non-null.
    onMutation();
    this.ticketIconClickListener = ticketIconClickListener;
    return this;
  }

  public Function2<? super com.galrotro.android.dayofevent.eventtickets.api.EventTicket, ? super com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup, kotlin.Unit> ticketIconClickListener(
      ) {
    return ticketIconClickListener;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ ticketCardClickListener(Function2<? super com.galrotro.android.dayofevent.eventtickets.api.EventTicket, ? super com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup, kotlin.Unit> ticketCardClickListener) {
    onMutation();
    this.ticketCardClickListener = ticketCardClickListener;
    return this;
  }

  public Function2<? super com.galrotro.android.dayofevent.eventtickets.api.EventTicket, ? super com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup, kotlin.Unit> ticketCardClickListener(
      ) {
    return ticketCardClickListener;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(long id) {
    // Each id overload forwards to the base class and returns this, so an id call can sit in the
    // middle of a setter chain without losing the subclass type.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ layout(int layoutRes) {
    // This model has no layout resource, so any attempt to set one fails at once with
    // UnsupportedOperationException; views come only from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout(int): there is no default layout id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView buildView(
      ViewGroup parent) {
    // A new view is made on each call from the parent's context, so every view shares that
    // parent's theme and resources.
    EventTicketsBarcodeSquareView v = new EventTicketsBarcodeSquareView(parent.getContext());
    // The row fills the parent's width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView object) {
    // Full bind: the base bind runs first, then all ten properties are pushed, nulls included, in
    // the order shown; Epoxy calls handlePostBind afterwards, so onChanged sees every property at
    // once.
    super.bind(object);
    object.setDisplayMode(displayMode);
    object.setData(data);
    object.setTicketGroup(ticketGroup);
    object.setOnlyItem(onlyItem);
    object.setTicketCardClickListener(ticketCardClickListener);
    object.setColors(colors);
    object.setSyncTimestamp(syncTimestamp);
    object.setTicketIconClickListener(ticketIconClickListener);
    object.setTicket(ticket);
    object.setClientId(clientId);
  }

  @Override
  public void bind(com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView object,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    // Without a previous model of this same class there is nothing to diff against, so this falls
    // back to the full bind.
    if (!(previousModel instanceof EventTicketsBarcodeSquareViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSquareViewModel_ that = (EventTicketsBarcodeSquareViewModel_) previousModel;
    // The base bind runs once on this path too, before any property checks.
    super.bind(object);
    // Each value property is pushed only when it differs by equals, with two nulls counting as
    // equal; if both models hold the same displayMode, setDisplayMode is skipped, while going from
    // a mode to null calls setDisplayMode(null).
    if (displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null) {
      object.setDisplayMode(displayMode);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      object.setTicketGroup(ticketGroup);
    }
    // onlyItem is a primitive, so a plain inequality check decides; true after false calls
    // setOnlyItem(true).
    if (onlyItem != that.onlyItem) {
      object.setOnlyItem(onlyItem);
    }
    // Listeners are compared only by nullness, as in equals: a change from null to non-null or
    // back re-sends the callback, while one non-null callback followed by another non-null one
    // leaves the view's current callback in place.
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      object.setTicketCardClickListener(ticketCardClickListener);
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      object.setColors(colors);
    }
    if (syncTimestamp != null ? !syncTimestamp.equals(that.syncTimestamp) : that.syncTimestamp != null) {
      object.setSyncTimestamp(syncTimestamp);
    }
    if ((ticketIconClickListener == null) != (that.ticketIconClickListener == null)) {
      object.setTicketIconClickListener(ticketIconClickListener);
    }
    if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
      object.setTicket(ticket);
    }
    if (clientId != null ? !clientId.equals(that.clientId) : that.clientId != null) {
      object.setClientId(clientId);
    }
  }

  @Override
  public void handlePostBind(final com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView object,
      int position) {
    // The bound listener fires before the view's onChanged, with the adapter position passed
    // through unchanged.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // onChanged runs after every bind, full or diffed, even when the diffing bind pushed no
    // property at all.
    object.onChanged();
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ onBind(
      com.airbnb.epoxy.OnModelBoundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    // Registering a listener also goes through onMutation, and replacing one non-null listener
    // with another changes neither equals nor hashCode.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(
      com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind and before the click callbacks are cleared,
    // so it still sees them on the view.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing both click callbacks leaves the view holding no reference to this model's callbacks
    // once it is unbound.
    object.setTicketIconClickListener(null);
    object.setTicketCardClickListener(null);
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ onUnbind(
      com.airbnb.epoxy.OnModelUnboundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(
      int visibilityState,
      com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView object) {
    // The model's own listener runs first, then the base class handling with the same state value.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ onVisibilityStateChanged(
      com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView object) {
    // Same order as the state callback: the model's listener receives the visible percentages and
    // pixel sizes first, then the base class.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ onVisibilityChanged(
      com.airbnb.epoxy.OnModelVisibilityChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Nothing happens before binding; all three arguments are ignored.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holderRef,
      com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView viewRef,
      int position) {
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ reset() {
    // Clears listeners, bits and every property back to its default (null, or false for onlyItem),
    // then runs the base reset; afterwards the object can be refilled through the setters.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.ticket = null;
    this.ticketGroup = null;
    this.displayMode = null;
    this.onlyItem = false;
    this.colors = null;
    this.data = null;
    this.clientId = null;
    this.syncTimestamp = null;
    // The chained assignment nulls both click callbacks in a single statement.
    this.ticketIconClickListener = ticketCardClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsBarcodeSquareViewModel_)) return false;
    // Base-class state is checked first; after that, listeners count by presence and value
    // properties by equals, with two nulls equal.
    if (!super.equals(o)) return false;
    EventTicketsBarcodeSquareViewModel_ that = (EventTicketsBarcodeSquareViewModel_) o;
    // Two models with different non-null bound listeners still pass this check, so they can
    // compare equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
    if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) return false;
    if (displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null) return false;
    if (onlyItem != that.onlyItem) return false;
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) return false;
    if (data != null ? !data.equals(that.data) : that.data != null) return false;
    if (clientId != null ? !clientId.equals(that.clientId) : that.clientId != null) return false;
    if (syncTimestamp != null ? !syncTimestamp.equals(that.syncTimestamp) : that.syncTimestamp != null) return false;
    if ((ticketIconClickListener == null) != (that.ticketIconClickListener == null)) return false;
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the nullness test in equals so equal models always hash
    // equally; with base hash h and a bound listener set, result becomes 31*h+1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // Value properties use their own hashCode, with 0 standing for null, in the same order as
    // equals checks them.
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (displayMode != null ? displayMode.hashCode() : 0);
    result = 31 * result + (onlyItem ? 1 : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clientId != null ? clientId.hashCode() : 0);
    result = 31 * result + (syncTimestamp != null ? syncTimestamp.hashCode() : 0);
    result = 31 * result + (ticketIconClickListener != null ? 1 : 0);
    result = 31 * result + (ticketCardClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and click callbacks are left out; only the eight value properties appear, followed
    // by the base class string.
    return "EventTicketsBarcodeSquareViewModel_{" +
        "ticket_EventTicket=" + ticket +
        ", ticketGroup_EventTicketGroup=" + ticketGroup +
        ", displayMode_DisplayMode=" + displayMode +
        ", onlyItem_Boolean=" + onlyItem +
        ", colors_Colors=" + colors +
        ", data_List=" + data +
        ", clientId_String=" + clientId +
        ", syncTimestamp_Date=" + syncTimestamp +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the whole row: in a grid of 3 spans it returns 3, so it sits on its
    // own line.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of a layout id, since getDefaultLayout throws and no layout
    // resource exists for this model.
    return 0;
  }
}
