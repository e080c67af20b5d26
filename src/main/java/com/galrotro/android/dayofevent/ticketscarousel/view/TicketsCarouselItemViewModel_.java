/*
 * Describes one ticket card of the carousel, and builds and reuses a TicketsCarouselItemView for
 * it. Callers set the ticket, its group, the display mode, colours, text cells and two listeners
 * through chained setters; binding copies them onto the view and its onChanged() then rebuilds the
 * card from them. Unbinding drops the listeners so a recycled view keeps none of them.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view;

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

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TicketsCarouselItemViewModel_ extends EpoxyModel<TicketsCarouselItemView> implements GeneratedModel<TicketsCarouselItemView>, TicketsCarouselItemViewModelBuilder {
  /**
   * The four Epoxy lifecycle callbacks are each null until set through onBind, onUnbind or one of
   * the onVisibility setters, and only their presence counts in equals and hashCode.
   */
  private OnModelBoundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Card attributes that bind pushes onto the view; each starts null, or false for
   * brightnessModeEnabled, until its setter runs.
   */
  private Colors colors;
  private EventTicket ticket;
  private EventTicketGroup.DisplayMode displayMode;
  private EventTicketGroup ticketGroup;
  /**
   * The carousel fragment sets neither this nor brightnessModeEnabled, so its cards bind null and
   * false.
   */
  private String backgroundColor;
  private boolean brightnessModeEnabled;
  private List<CarouselCellTextView.Model> textCellData;
  /** The listeners take part in equals and hashCode only by whether they are null. */
  private Function1<? super EventTicketGroup, Unit> infoClickListener;
  private Function1<? super EventTicket, Unit> ticketClickListener;

  @Override
  public TicketsCarouselItemView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context; full width and wrapped height make each
    // card span the carousel.
    TicketsCarouselItemView v = new TicketsCarouselItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /** Pushes every attribute, so a reused view shows nothing of the model it showed before. */
  @Override
  public void bind(TicketsCarouselItemView object) {
    super.bind(object);
    object.setColors(colors);
    object.setTicket(ticket);
    object.setDisplayMode(displayMode);
    object.setTicketGroup(ticketGroup);
    object.setBackgroundColor(backgroundColor);
    object.setBrightnessModeEnabled(brightnessModeEnabled);
    object.setTextCellData(textCellData);
    // A null listener becomes a no-op lambda, so the view is never given null, and a tap on a card
    // without a listener does nothing.
    object.setInfoClickListener(infoClickListener == null ? group -> Unit.INSTANCE : infoClickListener);
    object.setTicketClickListener(ticketClickListener == null ? ticket -> Unit.INSTANCE : ticketClickListener);
  }

  /**
   * Left empty: nothing needs setting on the view before bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketsCarouselItemView object,
      final int position) {
  }

  /** Runs after bind, so the view rebuilds once from its complete set of attributes. */
  @Override
  public void handlePostBind(final TicketsCarouselItemView object, int position) {
    // The bound listener sees the view after bind but before onChanged, so anything it sets on the
    // view goes into the rebuild.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public TicketsCarouselItemViewModel_ onBind(
      OnModelBoundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    // onMutation lets Epoxy refuse changes once the model has been added to the adapter; every
    // setter below calls it before writing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TicketsCarouselItemView object) {
    super.unbind(object);
    // The unbound listener runs before the click listeners are replaced, so it still sees them as
    // the model left them.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setInfoClickListener(group -> Unit.INSTANCE);
    object.setTicketClickListener(ticket -> Unit.INSTANCE);
  }

  @Override
  public TicketsCarouselItemViewModel_ onUnbind(
      OnModelUnboundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TicketsCarouselItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener runs before the base model handles the same event, and
      // onVisibilityChanged below keeps the same order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TicketsCarouselItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TicketsCarouselItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TicketsCarouselItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ colors(Colors colors) {
    // Colors is stored as passed and compared with Objects.equals, so whether two cards built with
    // separate Colors instances count as equal depends on Colors' own equals.
    onMutation();
    this.colors = colors;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ infoClickListener(Function1<? super EventTicketGroup, Unit> listener) {
    onMutation();
    this.infoClickListener = listener;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ ticketClickListener(Function1<? super EventTicket, Unit> ticketClickListener) {
    onMutation();
    this.ticketClickListener = ticketClickListener;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ ticket(EventTicket ticket) {
    onMutation();
    this.ticket = ticket;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ displayMode(EventTicketGroup.DisplayMode displayMode) {
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ backgroundColor(String backgroundColor) {
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ brightnessModeEnabled(boolean brightnessModeEnabled) {
    onMutation();
    this.brightnessModeEnabled = brightnessModeEnabled;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ textCellData(List<CarouselCellTextView.Model> textCellData) {
    onMutation();
    // The list is stored by reference, so changing it after this call changes what the model holds
    // and compares.
    this.textCellData = textCellData;
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(long id) {
    // Each id overload defers to EpoxyModel and returns this model, so chained calls keep the
    // generated type; the fragment's ticket id goes through whichever overload its type selects.
    super.id(id);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Delegates like the id overloads, only to keep the generated return type.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /** The view is built in code by buildView; no layout resource is used. */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Overridden because EpoxyModel otherwise derives the view type from the layout, which here
    // would reach getDefaultLayout and throw. Every model of this class shares type 0, so their
    // views are recycled among them.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // super.equals first compares what the base model holds, such as the id, and anything not of
    // this class or a subclass is never equal.
    if (!(o instanceof TicketsCarouselItemViewModel_) || !super.equals(o)) {
      return false;
    }
    TicketsCarouselItemViewModel_ that = (TicketsCarouselItemViewModel_) o;
    // Example: two models with the same ticket and group are equal even if their click listeners
    // are different non-null lambdas, while a model with a listener and one without are not equal.
    // displayMode is compared by reference.
    return (onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null)
        && (onModelUnboundListener_epoxyGeneratedModel == null) == (that.onModelUnboundListener_epoxyGeneratedModel == null)
        && (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) == (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
        && (onModelVisibilityChangedListener_epoxyGeneratedModel == null) == (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)
        && Objects.equals(colors, that.colors)
        && Objects.equals(ticket, that.ticket)
        && displayMode == that.displayMode
        && Objects.equals(ticketGroup, that.ticketGroup)
        && Objects.equals(backgroundColor, that.backgroundColor)
        && brightnessModeEnabled == that.brightnessModeEnabled
        && Objects.equals(textCellData, that.textCellData)
        && (infoClickListener == null) == (that.infoClickListener == null)
        && (ticketClickListener == null) == (that.ticketClickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals: two models alike except that
    // only one sets ticketClickListener get hashes exactly one apart.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Objects.hash covers the seven attributes that equals checks with Objects.equals or ==, so
    // equal models hash alike; brightnessModeEnabled is boxed for it.
    result = 31 * result + Objects.hash(colors, ticket, displayMode, ticketGroup, backgroundColor, brightnessModeEnabled, textCellData);
    result = 31 * result + (infoClickListener != null ? 1 : 0);
    result = 31 * result + (ticketClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the ticket and group are printed, followed by the base model's own text.
    return "TicketsCarouselItemViewModel_{ticket_EventTicket=" + ticket + ", ticketGroup_EventTicketGroup=" + ticketGroup + "}" + super.toString();
  }
}
