/*
 * Binds the four text views of a large ticket card (primary and secondary titles, date-time and
 * info) so callers set their text through typed fields. inflate attaches the layout to a given
 * parent and binds against that parent; bind checks the views in order and throws at the first one
 * missing.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.ui.R;
import java.util.Objects;

/** The text views of a large ticket card. */
public final class SgeTicketsEventTicketsLargeCardViewTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through inflate it is the caller's parent, not a root from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textTitlePrimary;

  @NonNull
  public final TextView textTitleSecondary;

  @NonNull
  public final TextView textDatetime;

  @NonNull
  public final TextView textInfo;

  /**
   * Reached only from bind once all four lookups succeed, so every public field is non-null.
   */
  private SgeTicketsEventTicketsLargeCardViewTextBinding(@NonNull View rootView, @NonNull TextView textTitlePrimary, @NonNull TextView textTitleSecondary, @NonNull TextView textDatetime, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
    this.textDatetime = textDatetime;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout into {@code parent} and binds against {@code parent}. */
  @NonNull
  public static SgeTicketsEventTicketsLargeCardViewTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards the parent before inflate attaches the layout's views to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sge_tickets_event_tickets_large_card_view_text, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsLargeCardViewTextBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; after a break it is the id of the absent view.
    int id;
    missingId: {
      id = R.id.text_title_primary;
      TextView textTitlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePrimary == null) {
        break missingId;
      }

      id = R.id.text_title_secondary;
      TextView textTitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSecondary == null) {
        break missingId;
      }

      id = R.id.text_datetime;
      TextView textDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textDatetime == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsLargeCardViewTextBinding(rootView, textTitlePrimary, textTitleSecondary, textDatetime, textInfo);
    }
    // For example, with text_datetime absent, the first two lookups pass, the third breaks out,
    // and the message names text_datetime's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
