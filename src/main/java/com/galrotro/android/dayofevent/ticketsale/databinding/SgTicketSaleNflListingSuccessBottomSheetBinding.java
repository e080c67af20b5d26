/*
 * Holds direct references to the success sheet's root, its title and its continue button, which
 * inflate finds once when it builds the views.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.dayofevent.ticketsale.R;

/** The views of the "listing created" sheet: its title and the button that closes it. */
public final class SgTicketSaleNflListingSuccessBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button continueButton;

  private SgTicketSaleNflListingSuccessBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.title = title;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleNflListingSuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the layout_ attributes of the root in the XML are not applied,
    // and the caller attaches the root itself.
    View root = inflater.inflate(R.layout.sg_ticket_sale_nfl_listing_success_bottom_sheet, null, false);
    // Expects the layout's root to be a LinearLayout that holds views with the ids title and
    // continue_button.
    return new SgTicketSaleNflListingSuccessBottomSheetBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.continue_button));
  }
}
