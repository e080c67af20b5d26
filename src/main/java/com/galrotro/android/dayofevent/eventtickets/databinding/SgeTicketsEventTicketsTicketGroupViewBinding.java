/*
 * Maps the ticket group layout onto typed fields for a banner, headline text, info button, page
 * indicator, divider, ticket list and sell/send bar. inflate attaches the layout's children
 * directly to the given parent and binds that parent, so the parent serves as the root. bind
 * resolves all seven children by ID in a fixed order and either returns a binding holding them or
 * throws an error naming the first one that is absent.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.eventtickets.R;
import com.galrotro.android.dayofevent.eventtickets.view.BannerView;
import com.galrotro.android.dayofevent.ui.view.shared.InfoButtonView;
import com.galrotro.android.dayofevent.ui.view.shared.PageIndicatorView;
import com.galrotro.android.dayofevent.ui.view.shared.TicketsSellSendBarView;

import java.util.Objects;

public final class SgeTicketsEventTicketsTicketGroupViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final InfoButtonView infoButton;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final View sortDivider;

  @NonNull
  public final RecyclerView ticketsRecycler;

  @NonNull
  public final TicketsSellSendBarView viewSellSendBar;

  private SgeTicketsEventTicketsTicketGroupViewBinding(@NonNull View rootView,
      @NonNull BannerView bannerView, @NonNull TextView headlineText,
      @NonNull InfoButtonView infoButton, @NonNull PageIndicatorView pageIndicator,
      @NonNull View sortDivider, @NonNull RecyclerView ticketsRecycler,
      @NonNull TicketsSellSendBarView viewSellSendBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.headlineText = headlineText;
    this.infoButton = infoButton;
    this.pageIndicator = pageIndicator;
    this.sortDivider = sortDivider;
    this.ticketsRecycler = ticketsRecycler;
    this.viewSellSendBar = viewSellSendBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsTicketGroupViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, because the two-argument
    // inflate needs a parent to attach the children to and bind needs it as the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate attaches the children to it; the returned view is
    // dropped since bind(parent) finds the children directly.
    inflater.inflate(R.layout.sge_tickets_event_tickets_ticket_group_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsTicketGroupViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a failed lookup leaves the offending ID behind: if
    // tickets_recycler is missing, the five earlier lookups succeed, id is left at
    // R.id.tickets_recycler, and the break skips construction to reach the error below.
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.headline_text;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.info_button;
      InfoButtonView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.sort_divider;
      View sortDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortDivider == null) {
        break missingId;
      }

      id = R.id.tickets_recycler;
      RecyclerView ticketsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRecycler == null) {
        break missingId;
      }

      id = R.id.view_sell_send_bar;
      TicketsSellSendBarView viewSellSendBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSellSendBar == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsTicketGroupViewBinding(rootView, bannerView, headlineText,
          infoButton, pageIndicator, sortDivider, ticketsRecycler, viewSellSendBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a dedicated type, so a caller
    // that wants to handle it must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
