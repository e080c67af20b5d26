/*
 * Shows a rounded, elevated card holding a sell action and a send action. setData decides which
 * actions appear, wires their click callbacks, gives each tap target a ripple background and
 * applies text colors and icon tints. applyMask chooses the ripple's corner shape from whether the
 * other action is also shown. Once attached, the card gives itself a bottom margin.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.databinding.SgTicketsSellSendBarViewBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.view.extensions.tintCompat

internal class TicketsSellSendBarView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  CardView(context, attrs, defStyleAttr) {

  private val binding =
    SgTicketsSellSendBarViewBinding.inflate(layoutInflater(), this)

  init {
    // The corner radius and elevation are set in dp and converted to pixels for the current screen
    // density.
    radius = 8F.dpToPx(context)
    preventCornerOverlap = false
    useCompatPadding = true
    cardElevation = 4F.dpToPx(context)
  }

  fun setData(
    showSell: Boolean,
    showSend: Boolean,
    textColorSell: Int,
    textColorSend: Int,
    imageTintSell: Int,
    imageTintSend: Int,
    onClickSell: () -> Unit,
    onClickSend: () -> Unit
  ) {
    // When neither action shows, the card collapses and returns early, so the listeners, masks and
    // colors from the previous call stay as they were.
    if (!showSell && !showSend) {
      visibility = View.GONE
      binding.sellGroup.visibility = View.GONE
      binding.sendGroup.visibility = View.GONE
      return
    }

    visibility = View.VISIBLE
    binding.sellGroup.visibility = if (showSell) View.VISIBLE else View.GONE
    binding.sendGroup.visibility = if (showSend) View.VISIBLE else View.GONE
    binding.viewTargetSell.setOnClickListener { onClickSell.invoke() }
    binding.viewTargetSend.setOnClickListener { onClickSend.invoke() }
    // A lone action gets a mask rounded on all corners. When both show, each keeps rounding only
    // on its outer side: sell on the left and send on the right.
    applyMask(binding.viewTargetSell, showSell, showSend, R.drawable.sg_top_left_bottom_left_eight_mask)
    applyMask(binding.viewTargetSend, showSend, showSell, R.drawable.sg_top_right_bottom_right_eight_mask)
    binding.textSell.setTextColor(textColorSell)
    binding.textSend.setTextColor(textColorSend)
    binding.imageSend.drawable.tintCompat(imageTintSend)
    binding.imageSell.drawable.tintCompat(imageTintSell)
  }

  private fun applyMask(viewTarget: View, showThis: Boolean, showThat: Boolean, maskRes: Int) {
    // For example, if showSell is true and showSend is false, sell gets the all-corner mask, and
    // the send call returns without changing its background.
    val mask = when {
      showThis && !showThat -> R.drawable.sg_rounded_mask_all_corners
      showThis && showThat -> maskRes
      else -> null
    } ?: return
    viewTarget.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
      context,
      R.attr.sgColorRippleHighlight,
      mask
    )
  }

  // Adds a bottom margin once the view is attached
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // This cast expects the parent's params to be MarginLayoutParams. setMargins replaces all four
    // margins, so any left, top or right margin is reset to zero.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
      0,
      0,
      0,
      6.dpToPx(context)
    )
    // Setting layoutParams again requests a new layout so that the new margin takes effect.
    layoutParams = params
  }
}
