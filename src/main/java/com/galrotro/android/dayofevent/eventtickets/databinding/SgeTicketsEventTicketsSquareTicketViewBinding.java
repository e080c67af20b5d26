/*
 * Maps the square-ticket layout onto typed fields for its ad hoc information view, ticket view,
 * vertical guideline and label list. inflate adds the layout's children straight into the given
 * parent and then runs bind on that parent, so the parent becomes the root. bind looks up each
 * required child by ID and either builds the binding or throws an error naming the first ID it
 * cannot find.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.eventtickets.R;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsAdHocInformation;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.recyclerview.NoTouchRecyclerView;

import java.util.Objects;

public final class SgeTicketsEventTicketsSquareTicketViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EventTicketsAdHocInformation adHocInfo;

  @NonNull
  public final EventTicketMsv eventTicketMsv;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final NoTouchRecyclerView ticketLabelsRecycler;

  private SgeTicketsEventTicketsSquareTicketViewBinding(@NonNull View rootView,
      @NonNull EventTicketsAdHocInformation adHocInfo, @NonNull EventTicketMsv eventTicketMsv,
      @NonNull Guideline guidelineVertical, @NonNull NoTouchRecyclerView ticketLabelsRecycler) {
    this.rootView = rootView;
    this.adHocInfo = adHocInfo;
    this.eventTicketMsv = eventTicketMsv;
    this.guidelineVertical = guidelineVertical;
    this.ticketLabelsRecycler = ticketLabelsRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsSquareTicketViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated, since the
    // layout would have nowhere to attach and bind would have no root to search.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent;
    // its return value is not kept because bind searches the parent itself.
    inflater.inflate(R.layout.sge_tickets_event_tickets_square_ticket_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsSquareTicketViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so when a lookup returns null the break leaves id
    // on that view's ID; because checks run in this order, if both ad_hoc_info and
    // event_ticket_msv are absent the error names ad_hoc_info.
    missingId: {
      id = R.id.ad_hoc_info;
      EventTicketsAdHocInformation adHocInfo = ViewBindings.findChildViewById(rootView, id);
      if (adHocInfo == null) {
        break missingId;
      }

      id = R.id.event_ticket_msv;
      EventTicketMsv eventTicketMsv = ViewBindings.findChildViewById(rootView, id);
      if (eventTicketMsv == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.ticket_labels_recycler;
      NoTouchRecyclerView ticketLabelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketLabelsRecycler == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsSquareTicketViewBinding(rootView, adHocInfo, eventTicketMsv,
          guidelineVertical, ticketLabelsRecycler);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
