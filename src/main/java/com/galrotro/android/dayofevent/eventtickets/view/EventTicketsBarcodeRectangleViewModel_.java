/*
 * Describes one full-width barcode ticket row for an Epoxy list: it stores a display mode, ticket,
 * ticket group, colors, two flags and a click callback, and copies them onto an
 * EventTicketsBarcodeRectangleView that it builds in code. Each setter records its value, calls
 * onMutation and returns the model for chaining. On bind every value is pushed to the view, or,
 * when a previous model of the same type is given, only the values that changed; handlePostBind
 * then calls the view's onChanged. equals and hashCode cover the data and only the presence of
 * listeners, which lets list diffing skip rows whose data is unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class EventTicketsBarcodeRectangleViewModel_ extends EpoxyModel<EventTicketsBarcodeRectangleView> implements GeneratedModel<EventTicketsBarcodeRectangleView>, EventTicketsBarcodeRectangleViewModelBuilder {
  /**
   * Optional lifecycle callbacks set through onBind, onUnbind and the two visibility setters; each
   * is invoked only when non-null, and equals and hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> onModelBoundListener;
  private OnModelUnboundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> onModelVisibilityChangedListener;

  /**
   * The setters for displayMode, ticket, ticketGroup and colors mark bits 0, 1, 2 and 4 before
   * storing; reset clears every bit.
   */
  private final BitSet assignedAttributes = new BitSet(7);

  private EventTicketGroup.DisplayMode displayMode;

  private EventTicket ticket;

  private EventTicketGroup ticketGroup;

  /**
   * The fields below start at the same defaults that reset restores: false for the flags, null for
   * object values and for the click listener.
   */
  private boolean onlyItem = false;

  private Colors colors;

  private boolean brightnessModeEnabled = false;

  /**
   * Called with the ticket and its group; equals, hashCode and the diffing bind compare it only by
   * whether it is null, never by identity.
   */
  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener = null;

  public EventTicketsBarcodeRectangleViewModel_() {
  }

  /**
   * Every id overload forwards to EpoxyModel and returns this typed model, so id calls can be
   * chained with the property setters.
   */
  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views come from buildView, so a layout resource id is rejected with an exception instead of
   * being silently ignored.
   */
  @Override
  public EventTicketsBarcodeRectangleViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EventTicketsBarcodeRectangleView view, int position) {
  }

  /**
   * Runs after bind has pushed every property, so onChanged lets the view react once to the
   * complete set of values; the bound listener sees the view before that call.
   */
  @Override
  public void handlePostBind(EventTicketsBarcodeRectangleView view, int position) {
    OnModelBoundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener = onModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, view, position);    }
    view.onChanged();
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener) {
    // onMutation lets EpoxyModel reject changes to a model that has already been added to a
    // controller, which is why every setter calls it before writing.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * The unbound listener runs first, then the click listener is cleared, so a recycled view no
   * longer holds or calls this model's callback.
   */
  @Override
  public void unbind(EventTicketsBarcodeRectangleView view) {
    super.unbind(view);
    OnModelUnboundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener = onModelUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, view);    }
    view.setTicketCardClickListener(null);
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      EventTicketsBarcodeRectangleView view) {
    OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener = onModelVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible,
      EventTicketsBarcodeRectangleView view) {
    OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener = onModelVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, view);
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ displayMode(
      EventTicketGroup.DisplayMode displayMode) {
    // The bit is set and onMutation runs before the field is written; a null value is stored as
    // given.
    this.assignedAttributes.set(0);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  public EventTicketGroup.DisplayMode displayMode() {
    return displayMode;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ ticket(EventTicket ticket) {
    this.assignedAttributes.set(1);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public EventTicket ticket() {
    return ticket;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    this.assignedAttributes.set(2);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ onlyItem(boolean onlyItem) {
    // A plain flag setter; a later call simply overwrites the earlier value, and reset puts it
    // back to false.
    onMutation();
    this.onlyItem = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return onlyItem;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ colors(Colors colors) {
    this.assignedAttributes.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return colors;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ brightnessModeEnabled(boolean brightnessModeEnabled) {
    onMutation();
    this.brightnessModeEnabled = brightnessModeEnabled;
    return this;
  }

  public boolean brightnessModeEnabled() {
    return brightnessModeEnabled;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener) {
    onMutation();
    this.ticketCardClickListener = ticketCardClickListener;
    return this;
  }

  public Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener() {
    return ticketCardClickListener;
  }

  /**
   * Full bind: every property is pushed to the view with no comparison, brightness mode first and
   * ticket last, in this fixed order.
   */
  @Override
  public void bind(EventTicketsBarcodeRectangleView view) {
    super.bind(view);
    view.setBrightnessModeEnabled(brightnessModeEnabled);
    view.setDisplayMode(displayMode);
    view.setTicketGroup(ticketGroup);
    view.setOnlyItem(onlyItem);
    view.setTicketCardClickListener(ticketCardClickListener);
    view.setColors(colors);
    view.setTicket(ticket);
  }

  /**
   * Diffing bind for a view being rebound; if the previous model was of another type nothing can
   * be compared, so the full bind runs instead.
   */
  @Override
  public void bind(EventTicketsBarcodeRectangleView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsBarcodeRectangleViewModel_)) {
      bind(view);
      return;
    }
    EventTicketsBarcodeRectangleViewModel_ that = (EventTicketsBarcodeRectangleViewModel_) previousModel;
    super.bind(view);
    // Each property is set only when it differs from the previous model's value; for example, a
    // ticket equal to the old one is skipped, so the view keeps what it already shows for it.
    if (brightnessModeEnabled != that.brightnessModeEnabled) {
      view.setBrightnessModeEnabled(brightnessModeEnabled);
    }
    if ((displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null)) {
      view.setDisplayMode(displayMode);
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      view.setTicketGroup(ticketGroup);
    }
    if (onlyItem != that.onlyItem) {
      view.setOnlyItem(onlyItem);
    }
    // The click listener is compared only by null-ness, the same rule equals uses.
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      view.setTicketCardClickListener(ticketCardClickListener);
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      view.setColors(colors);
    }
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      view.setTicket(ticket);
    }
  }

  @Override
  public EventTicketsBarcodeRectangleView buildView(ViewGroup parent) {
    // Built from the parent's context with MarginLayoutParams, full width and height wrapping
    // content, so parents can also apply margins to the row.
    EventTicketsBarcodeRectangleView v = new EventTicketsBarcodeRectangleView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public EventTicketsBarcodeRectangleViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    displayMode = null;
    ticket = null;
    ticketGroup = null;
    onlyItem = false;
    colors = null;
    brightnessModeEnabled = false;
    ticketCardClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Value equality used when Epoxy diffs models: data fields use equals, while listeners count
   * only as present or absent, so two models that differ only in a lambda compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventTicketsBarcodeRectangleViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsBarcodeRectangleViewModel_ that = (EventTicketsBarcodeRectangleViewModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null)) {
      return false;
    }
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      return false;
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      return false;
    }
    if (onlyItem != that.onlyItem) {
      return false;
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      return false;
    }
    if (brightnessModeEnabled != that.brightnessModeEnabled) {
      return false;
    }
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same field order as equals; each step is result = 31 * result + part, where
    // listeners and flags contribute 1 or 0, so a running result of 2 followed by a set flag
    // becomes 63.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (displayMode != null ? displayMode.hashCode() : 0);
    _result = 31 * _result + (ticket != null ? ticket.hashCode() : 0);
    _result = 31 * _result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    _result = 31 * _result + (onlyItem ? 1 : 0);
    _result = 31 * _result + (colors != null ? colors.hashCode() : 0);
    _result = 31 * _result + (brightnessModeEnabled ? 1 : 0);
    _result = 31 * _result + (ticketCardClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's string is appended after the
    // closing brace.
    StringBuilder b = new StringBuilder("EventTicketsBarcodeRectangleViewModel_{");
    b.append("displayMode_DisplayMode=").append(displayMode);
    b.append(", ");
    b.append("ticket_EventTicket=").append(ticket);
    b.append(", ");
    b.append("ticketGroup_EventTicketGroup=").append(ticketGroup);
    b.append(", ");
    b.append("onlyItem_Boolean=").append(onlyItem);
    b.append(", ");
    b.append("colors_Colors=").append(colors);
    b.append(", ");
    b.append("brightnessModeEnabled_Boolean=").append(brightnessModeEnabled);
    b.append("}");
    b.append(super.toString());
    return b.toString();
  }

  /**
   * Always spans the whole row: with 3 total spans it returns 3, whatever the position or item
   * count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * A constant view type rather than one derived from a layout id, because this model has no
   * layout resource.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
