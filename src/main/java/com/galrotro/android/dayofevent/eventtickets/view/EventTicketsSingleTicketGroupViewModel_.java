/*
 * Describes one full-width row in an Epoxy list that shows a single ticket group, and builds and
 * reuses an EventTicketsSingleTicketGroupView for it. Callers set the data attributes (response,
 * groups, group, nested ticket models, colors, theme) and four callbacks through chained setters
 * before the model is added to a list. Binding copies these values onto the view, or only the
 * changed ones when an earlier model of the same type is given. The view's onChanged() then runs
 * after all values are in place. Unbinding detaches the callbacks so a recycled view keeps none of
 * them.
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class EventTicketsSingleTicketGroupViewModel_ extends EpoxyModel<EventTicketsSingleTicketGroupView> implements GeneratedModel<EventTicketsSingleTicketGroupView>, EventTicketsSingleTicketGroupViewModelBuilder {
  private OnModelBoundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Setters for the six data attributes set bits 0 to 5 here, in declaration order; callback
   * setters set no bit, and reset() clears the whole set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);
  private EventTicketsResponse eventTicketsResponse;
  private EventTicketGroups ticketGroups;
  private EventTicketGroup ticketGroup;
  /**
   * Nested models for the individual tickets, passed to the view as-is; equality and diffing use
   * List.equals, so element order matters.
   */
  private List<? extends EpoxyModel<?>> tickets;
  private Colors colors;
  private ViewTheme viewTheme;
  /**
   * The four callbacks take part in equals, hashCode and diffing only by whether they are null,
   * never by identity.
   */
  private Function2<? super EventTicketGroup, ? super Integer, Unit> onClickSend;
  private Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> onClickSell;
  private Function1<? super EventTicketGroup, Unit> onClickInfo;
  private Function2<? super EventTicketGroup, ? super EventTicket, Unit> onTicketShown;

  public EventTicketsSingleTicketGroupViewModel_() {
    super();
    onClickSend = null;
    onClickSell = null;
    onClickInfo = null;
    onTicketShown = null;
  }

  /**
   * Creates the view in code rather than from a layout resource, filling the parent's width and
   * wrapping its content height; MarginLayoutParams lets margins be applied to the row later.
   */
  @Override
  public EventTicketsSingleTicketGroupView buildView(ViewGroup parent) {
    EventTicketsSingleTicketGroupView v = new EventTicketsSingleTicketGroupView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind pushes every attribute, including null ones, so a reused view never shows values
   * from the model it last displayed.
   */
  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void bind(EventTicketsSingleTicketGroupView object) {
    super.bind(object);
    object.setOnClickInfo(onClickInfo);
    object.setTickets(tickets);
    object.setTicketGroups(ticketGroups);
    object.setTicketGroup(ticketGroup);
    object.setOnTicketShown(onTicketShown);
    object.setEventTicketsResponse(eventTicketsResponse);
    object.setColors(colors);
    object.setOnClickSend(onClickSend);
    object.setViewTheme(viewTheme);
    object.setOnClickSell(onClickSell);
  }

  /**
   * Incremental bind used when the view already shows an earlier model; falls back to a full bind
   * if that model is of another type.
   */
  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void bind(EventTicketsSingleTicketGroupView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsSingleTicketGroupViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsSingleTicketGroupViewModel_ that = (EventTicketsSingleTicketGroupViewModel_) previousModel;
    super.bind(object);
    // Callbacks are re-set only when their null-ness changes: if the old model had one non-null
    // lambda and this one has a different non-null lambda, setOnClickInfo is not called and the
    // view keeps the earlier lambda.
    if ((onClickInfo == null) != (that.onClickInfo == null)) {
      object.setOnClickInfo(onClickInfo);
    }
    // Data attributes are re-set only when they differ by equals, with two nulls counting as
    // equal, so unchanged values cost no setter call.
    if (tickets != null ? !tickets.equals(that.tickets) : that.tickets != null) {
      object.setTickets(tickets);
    }
    if (ticketGroups != null ? !ticketGroups.equals(that.ticketGroups) : that.ticketGroups != null) {
      object.setTicketGroups(ticketGroups);
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      object.setTicketGroup(ticketGroup);
    }
    if ((onTicketShown == null) != (that.onTicketShown == null)) {
      object.setOnTicketShown(onTicketShown);
    }
    if (eventTicketsResponse != null ? !eventTicketsResponse.equals(that.eventTicketsResponse) : that.eventTicketsResponse != null) {
      object.setEventTicketsResponse(eventTicketsResponse);
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      object.setColors(colors);
    }
    if ((onClickSend == null) != (that.onClickSend == null)) {
      object.setOnClickSend(onClickSend);
    }
    if (viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null) {
      object.setViewTheme(viewTheme);
    }
    if ((onClickSell == null) != (that.onClickSell == null)) {
      object.setOnClickSell(onClickSell);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsSingleTicketGroupView object, final int position) {
  }

  /**
   * Runs after bind, so the bound listener and the view's onChanged() see every attribute already
   * applied, whether the full or the incremental bind ran.
   */
  @Override
  public void handlePostBind(final EventTicketsSingleTicketGroupView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Gives the view one point to rebuild from its complete set of attributes instead of reacting
    // to each setter separately.
    object.onChanged();
  }

  /**
   * Listener setters call onMutation() first so the base class can check that the model may still
   * be changed, then store the listener and return this for chaining.
   */
  @Override
  public EventTicketsSingleTicketGroupViewModel_ onBind(
      OnModelBoundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener is called before the callbacks are cleared, so it can still see the view
   * as it was bound.
   */
  @Override
  public void unbind(EventTicketsSingleTicketGroupView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the four callbacks are nulled; data attributes stay on the view until the next bind
    // overwrites them.
    object.setOnClickSend(null);
    object.setOnClickSell(null);
    object.setOnClickInfo(null);
    object.setOnTicketShown(null);
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered listener is told before the base class handles the visibility change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      EventTicketsSingleTicketGroupView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsSingleTicketGroupView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each data setter marks its bit, calls onMutation(), stores the value and returns this; the bit
   * is set before onMutation(), so it stays set even if that call throws.
   */
  public EventTicketsSingleTicketGroupViewModel_ eventTicketsResponse(
      EventTicketsResponse eventTicketsResponse) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.eventTicketsResponse = eventTicketsResponse;
    return this;
  }

  public EventTicketsResponse eventTicketsResponse() {
    return eventTicketsResponse;
  }

  public EventTicketsSingleTicketGroupViewModel_ ticketGroups(EventTicketGroups ticketGroups) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticketGroups = ticketGroups;
    return this;
  }

  public EventTicketGroups ticketGroups() {
    return ticketGroups;
  }

  public EventTicketsSingleTicketGroupViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  public EventTicketsSingleTicketGroupViewModel_ tickets(List<? extends EpoxyModel<?>> tickets) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.tickets = tickets;
    return this;
  }

  public List<? extends EpoxyModel<?>> tickets() {
    return tickets;
  }

  public EventTicketsSingleTicketGroupViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return colors;
  }

  public EventTicketsSingleTicketGroupViewModel_ viewTheme(ViewTheme viewTheme) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.viewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return viewTheme;
  }

  /**
   * Callback setters mark no bit; a null callback is a valid value and is what a new model starts
   * with.
   */
  public EventTicketsSingleTicketGroupViewModel_ onClickSend(
      Function2<? super EventTicketGroup, ? super Integer, Unit> onClickSend) {
    onMutation();
    this.onClickSend = onClickSend;
    return this;
  }

  public Function2<? super EventTicketGroup, ? super Integer, Unit> onClickSend() {
    return onClickSend;
  }

  public EventTicketsSingleTicketGroupViewModel_ onClickSell(
      Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> onClickSell) {
    onMutation();
    this.onClickSell = onClickSell;
    return this;
  }

  public Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> onClickSell() {
    return onClickSell;
  }

  public EventTicketsSingleTicketGroupViewModel_ onClickInfo(
      Function1<? super EventTicketGroup, Unit> onClickInfo) {
    onMutation();
    this.onClickInfo = onClickInfo;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> onClickInfo() {
    return onClickInfo;
  }

  public EventTicketsSingleTicketGroupViewModel_ onTicketShown(
      Function2<? super EventTicketGroup, ? super EventTicket, Unit> onTicketShown) {
    onMutation();
    this.onTicketShown = onTicketShown;
    return this;
  }

  public Function2<? super EventTicketGroup, ? super EventTicket, Unit> onTicketShown() {
    return onTicketShown;
  }

  /**
   * The id overloads forward to the base class and only narrow the return type so calls can keep
   * chaining on this model.
   */
  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view is built in code by buildView and no layout resource is used.
   */
  @Override
  public EventTicketsSingleTicketGroupViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its freshly built state by clearing listeners, assignment bits, data and
   * callbacks, and then lets the base class reset its own fields.
   */
  @Override
  public EventTicketsSingleTicketGroupViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.eventTicketsResponse = null;
    this.ticketGroups = null;
    this.ticketGroup = null;
    this.tickets = null;
    this.colors = null;
    this.viewTheme = null;
    this.onClickSend = null;
    this.onClickSell = null;
    this.onClickInfo = null;
    this.onTicketShown = null;
    super.reset();
    return this;
  }

  /**
   * Always takes the whole row: with a three-span grid, totalSpanCount is 3 and the model spans
   * all 3, whatever the position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Compares the base fields first, then the listeners and callbacks by null-ness only, then the
   * data attributes by equals; two models that differ only in which non-null lambda they hold are
   * equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventTicketsSingleTicketGroupViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsSingleTicketGroupViewModel_ that = (EventTicketsSingleTicketGroupViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (eventTicketsResponse != null ? !eventTicketsResponse.equals(that.eventTicketsResponse) : that.eventTicketsResponse != null) {
      return false;
    }
    if (ticketGroups != null ? !ticketGroups.equals(that.ticketGroups) : that.ticketGroups != null) {
      return false;
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    if (tickets != null ? !tickets.equals(that.tickets) : that.tickets != null) {
      return false;
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      return false;
    }
    if (viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null) {
      return false;
    }
    if ((onClickSend == null) != (that.onClickSend == null)) {
      return false;
    }
    if ((onClickSell == null) != (that.onClickSell == null)) {
      return false;
    }
    if ((onClickInfo == null) != (that.onClickInfo == null)) {
      return false;
    }
    if ((onTicketShown == null) != (that.onTicketShown == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (eventTicketsResponse != null ? eventTicketsResponse.hashCode() : 0);
    result = 31 * result + (ticketGroups != null ? ticketGroups.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (tickets != null ? tickets.hashCode() : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (viewTheme != null ? viewTheme.hashCode() : 0);
    result = 31 * result + (onClickSend != null ? 1 : 0);
    result = 31 * result + (onClickSell != null ? 1 : 0);
    result = 31 * result + (onClickInfo != null ? 1 : 0);
    result = 31 * result + (onTicketShown != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the six data attributes, each tagged with its type name; listeners and callbacks
    // are left out, and the base class's text is appended after the closing brace.
    return "EventTicketsSingleTicketGroupViewModel_{" +
        "eventTicketsResponse_EventTicketsResponse=" + eventTicketsResponse +
        ", ticketGroups_EventTicketGroups=" + ticketGroups +
        ", ticketGroup_EventTicketGroup=" + ticketGroup +
        ", tickets_List=" + tickets +
        ", colors_Colors=" + colors +
        ", viewTheme_ViewTheme=" + viewTheme +
        "}" + super.toString();
  }
}
