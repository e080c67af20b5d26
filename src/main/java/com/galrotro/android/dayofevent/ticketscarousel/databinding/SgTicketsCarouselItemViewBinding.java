/*
 * Binds the views of the sg_tickets_carousel_item_view layout to typed, non-null fields so callers
 * can reach them without repeated lookups. inflate adds the layout's views to the given parent,
 * then calls bind on that same parent, so the parent becomes the root that getRoot returns. bind
 * looks up each required view by id in a fixed order and wraps the ticket_card view in its own
 * nested binding. It then hands everything to the private constructor, and throws instead of
 * returning a partly filled binding when any view is absent.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.ticketscarousel.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgTicketsCarouselItemViewBinding implements ViewBinding {
  /**
   * The view the ids were searched under; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout barcodeTextContent;

  @NonNull
  public final Space bottomSpace;

  /**
   * ConstraintLayout Group helpers: setting a Group's visibility applies it to each view the Group
   * references in the layout.
   */
  @NonNull
  public final Group groupAdditionalInfo;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ScrollView scrollInner;

  @NonNull
  public final Space spaceHeaderBottom;

  @NonNull
  public final GalroTroTextView textAdditionalInfo;

  @NonNull
  public final GalroTroTextView textHeader;

  /**
   * Held as a nested binding rather than a plain View, so the card's own children are reachable as
   * fields.
   */
  @NonNull
  public final SgTicketsCarouselTicketCardBinding ticketCard;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewHeaderBackground;

  @NonNull
  public final View viewHeaderOverlay;

  private SgTicketsCarouselItemViewBinding(@NonNull View rootView,
      @NonNull LinearLayout barcodeTextContent, @NonNull Space bottomSpace,
      @NonNull Group groupAdditionalInfo, @NonNull Group groupHeader,
      @NonNull ImageView imageHeader, @NonNull ImageView imageInfo,
      @NonNull ConstraintLayout layoutConstraint, @NonNull ScrollView scrollInner,
      @NonNull Space spaceHeaderBottom, @NonNull GalroTroTextView textAdditionalInfo,
      @NonNull GalroTroTextView textHeader, @NonNull SgTicketsCarouselTicketCardBinding ticketCard,
      @NonNull View viewDividerBottom, @NonNull View viewHeaderBackground,
      @NonNull View viewHeaderOverlay) {
    this.rootView = rootView;
    this.barcodeTextContent = barcodeTextContent;
    this.bottomSpace = bottomSpace;
    this.groupAdditionalInfo = groupAdditionalInfo;
    this.groupHeader = groupHeader;
    this.imageHeader = imageHeader;
    this.imageInfo = imageInfo;
    this.layoutConstraint = layoutConstraint;
    this.scrollInner = scrollInner;
    this.spaceHeaderBottom = spaceHeaderBottom;
    this.textAdditionalInfo = textAdditionalInfo;
    this.textHeader = textHeader;
    this.ticketCard = ticketCard;
    this.viewDividerBottom = viewDividerBottom;
    this.viewHeaderBackground = viewHeaderBackground;
    this.viewHeaderOverlay = viewHeaderOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated views to parent, and parent itself is then
   * bound as the root, so the returned binding's getRoot() is the container the caller supplied.
   */
  @NonNull
  public static SgTicketsCarouselItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing attached and nothing to bind, so it is rejected up front
    // with a message naming the argument.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_tickets_carousel_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgTicketsCarouselItemViewBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, when a lookup fails and control breaks out of the
    // labeled block, it still holds the id of the first missing view.
    int id;
    // Every failed lookup jumps past the return to the error code below; only a complete set of
    // views reaches the constructor.
    missingId: {
      id = R.id.barcode_text_content;
      LinearLayout barcodeTextContent = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextContent == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.group_additional_info;
      Group groupAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.group_header;
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.scroll_inner;
      ScrollView scrollInner = ViewBindings.findChildViewById(rootView, id);
      if (scrollInner == null) {
        break missingId;
      }

      id = R.id.space_header_bottom;
      Space spaceHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeaderBottom == null) {
        break missingId;
      }

      id = R.id.text_additional_info;
      GalroTroTextView textAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.text_header;
      GalroTroTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.ticket_card;
      // Looked up as a plain View first so that a missing ticket_card reports through the same
      // error path as the other ids.
      View ticketCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketCard == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; if the card's own children are missing,
      // it throws its own exception before view_divider_bottom is ever checked.
      SgTicketsCarouselTicketCardBinding binding_ticketCard = SgTicketsCarouselTicketCardBinding.bind(ticketCard);

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_header_background;
      View viewHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBackground == null) {
        break missingId;
      }

      id = R.id.view_header_overlay;
      View viewHeaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderOverlay == null) {
        break missingId;
      }

      return new SgTicketsCarouselItemViewBinding(rootView, barcodeTextContent, bottomSpace,
          groupAdditionalInfo, groupHeader, imageHeader, imageInfo, layoutConstraint, scrollInner,
          spaceHeaderBottom, textAdditionalInfo, textHeader, binding_ticketCard, viewDividerBottom,
          viewHeaderBackground, viewHeaderOverlay);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // image_info view yields a message ending in the resource name for image_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
