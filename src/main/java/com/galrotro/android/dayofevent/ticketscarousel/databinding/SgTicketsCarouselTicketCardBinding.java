/*
 * Binds a ticket card's inflated layout: the barcode view, the toggle, the secure-entry group and
 * the barcode text. bind is the only way to make one. It finds each view under the given root and
 * passes all four, with the root, to the private constructor, so a binding never holds a null
 * view. getRoot returns the root it was bound to.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.ticketscarousel.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;

/** The views of a carousel card's ticket: its barcode and the secure-entry toggle. */
public final class SgTicketsCarouselTicketCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EventTicketMsv imageBarcode;

  @NonNull
  public final ImageView toggle;

  @NonNull
  public final Group secureEntryGroup;

  @NonNull
  public final TextView textBarcode;

  private SgTicketsCarouselTicketCardBinding(@NonNull View rootView, @NonNull EventTicketMsv imageBarcode, @NonNull ImageView toggle, @NonNull Group secureEntryGroup, @NonNull TextView textBarcode) {
    this.rootView = rootView;
    this.imageBarcode = imageBarcode;
    this.toggle = toggle;
    this.secureEntryGroup = secureEntryGroup;
    this.textBarcode = textBarcode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselTicketCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view exit with id still holding the id that was being
    // looked up. Views are checked in field order, and the first one absent ends the search.
    missingId: {
      id = R.id.image_barcode;
      EventTicketMsv imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.secure_entry_group;
      Group secureEntryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secureEntryGroup == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      return new SgTicketsCarouselTicketCardBinding(rootView, imageBarcode, toggle, secureEntryGroup, textBarcode);
    }
    // Example: if the toggle is absent, id is R.id.toggle and the exception names that resource,
    // even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
