/*
 * Binds the three views of a large ticket card's background: two logo images and the header-image
 * background view. inflate adds the layout to the given parent and binds against it, and bind
 * looks the views up in order, failing on the first absent one.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.ui.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import java.util.Objects;

/** The views of a large ticket card's background. */
public final class SgeTicketsEventTicketsLargeCardBackgroundViewBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageLogoPrimary;

  @NonNull
  public final ImageView imageLogoSecondary;

  /**
   * Typed as the header-image view so callers can call its setData without a cast.
   */
  @NonNull
  public final EventTicketsImageBackgroundView viewBackground;

  private SgeTicketsEventTicketsLargeCardBackgroundViewBinding(@NonNull View rootView, @NonNull ImageView imageLogoPrimary, @NonNull ImageView imageLogoSecondary, @NonNull EventTicketsImageBackgroundView viewBackground) {
    this.rootView = rootView;
    this.imageLogoPrimary = imageLogoPrimary;
    this.imageLogoSecondary = imageLogoSecondary;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout into {@code parent} and binds against {@code parent}. */
  @NonNull
  public static SgeTicketsEventTicketsLargeCardBackgroundViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast on a null parent, since the layout is attached to it and it is also the view that
    // bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sge_tickets_event_tickets_large_card_background_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsLargeCardBackgroundViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed; a successful pass
    // returns from inside the block.
    missingId: {
      id = R.id.image_logo_primary;
      ImageView imageLogoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoPrimary == null) {
        break missingId;
      }

      id = R.id.image_logo_secondary;
      ImageView imageLogoSecondary = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoSecondary == null) {
        break missingId;
      }

      id = R.id.view_background;
      EventTicketsImageBackgroundView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsLargeCardBackgroundViewBinding(rootView, imageLogoPrimary, imageLogoSecondary, viewBackground);
    }
    // Turns the missing id into its resource name for the message; the exception is a
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
