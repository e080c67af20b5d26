/*
 * Binds the sell/send bar's eight child views by id so callers reach them as typed fields. inflate
 * adds the layout's views to a given parent and then binds against that parent, while bind works
 * on any root that already holds the views; either way the root is the view that bind received.
 * Lookups run in a fixed order and stop at the first missing view, whose resource name goes into
 * the thrown exception.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.ui.R;
import java.util.Objects;

/** The views of the sell/send bar. */
public final class SgTicketsSellSendBarViewBinding implements ViewBinding {
  /**
   * The view that bind searched, returned by getRoot; after inflate it is the parent passed in,
   * not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View sellGroup;

  @NonNull
  public final View sendGroup;

  @NonNull
  public final View viewTargetSell;

  @NonNull
  public final View viewTargetSend;

  @NonNull
  public final TextView textSell;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final ImageView imageSell;

  @NonNull
  public final ImageView imageSend;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private SgTicketsSellSendBarViewBinding(@NonNull View rootView, @NonNull View sellGroup, @NonNull View sendGroup, @NonNull View viewTargetSell, @NonNull View viewTargetSend, @NonNull TextView textSell, @NonNull TextView textSend, @NonNull ImageView imageSell, @NonNull ImageView imageSend) {
    this.rootView = rootView;
    this.sellGroup = sellGroup;
    this.sendGroup = sendGroup;
    this.viewTargetSell = viewTargetSell;
    this.viewTargetSend = viewTargetSend;
    this.textSell = textSell;
    this.textSend = textSend;
    this.imageSell = imageSell;
    this.imageSend = imageSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout into {@code parent} and binds against {@code parent}. */
  @NonNull
  public static SgTicketsSellSendBarViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating because the two-argument inflate attaches the layout to parent, and
    // bind then searches parent itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_tickets_sell_send_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgTicketsSellSendBarViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so reaching the
    // code after the block means some view was missing.
    missingId: {
      id = R.id.sell_group;
      View sellGroup = ViewBindings.findChildViewById(rootView, id);
      if (sellGroup == null) {
        break missingId;
      }

      id = R.id.send_group;
      View sendGroup = ViewBindings.findChildViewById(rootView, id);
      if (sendGroup == null) {
        break missingId;
      }

      id = R.id.view_target_sell;
      View viewTargetSell = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetSell == null) {
        break missingId;
      }

      id = R.id.view_target_send;
      View viewTargetSend = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetSend == null) {
        break missingId;
      }

      id = R.id.text_sell;
      TextView textSell = ViewBindings.findChildViewById(rootView, id);
      if (textSell == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = ViewBindings.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.image_sell;
      ImageView imageSell = ViewBindings.findChildViewById(rootView, id);
      if (imageSell == null) {
        break missingId;
      }

      id = R.id.image_send;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      return new SgTicketsSellSendBarViewBinding(rootView, sellGroup, sendGroup, viewTargetSell, viewTargetSend, textSell, textSend, imageSell, imageSend);
    }
    // For example, if sell_group is found but send_group is not, id still holds R.id.send_group
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
