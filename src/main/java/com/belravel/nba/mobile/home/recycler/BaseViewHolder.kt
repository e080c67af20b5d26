package com.belravel.nba.mobile.home.recycler

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView

/**
 * A home card's view holder. Its view is an [AnalyticsReportingCardView] frame; the card's content
 * goes in the view with id `container`, where the layout has one. [updateStyling] hands each of
 * the style's colours to its hook, which a card overrides to colour its own views.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val container: ViewGroup? = itemView.findViewById(R.id.container)
    val cardView: AnalyticsReportingCardView = itemView as AnalyticsReportingCardView

    open fun bind(card: ShadowCard) {
        updateStyling(card.style)
    }

    fun updateStyling(style: Style) {
        updateBackgroundAndBorderColor(style.getCardBGColor(context), style.getCardBorderColor(context), style.borderRadius)
        updateCardPrimaryTextColor(style.getCardPrimaryTextColor(context))
        updateCardSecondaryTextColor(style.getCardSecondaryTextColor(context))
        updateCardPrimaryTintColor(style.getCardPrimaryTintColor(context))
        updateCardSecondaryTintColor(style.getCardSecondaryTintColor(context))
        updateCardPrimaryTintTextColor(style.getCardPrimaryTintTextColor(context))
    }

    /** The minor type of the card's analytics, in place of its content type. */
    fun overrideAnalyticsTypeMinor(typeMinor: String) {
        cardView.typeMinor = typeMinor
    }

    fun setCardOnClickAction(l: View.OnClickListener) {
        cardView.setOnClickListener(l)
    }

    /** The card went off screen. */
    open fun onDetachedFromWindow() {}

    open fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        cardView.radius = UiUtils.dpToPixels(borderRadius).toFloat()
        cardView.setCardBackgroundColor(cardBGColor)
        container?.background = GradientDrawable().getStyledRectangleDrawable(cardBGColor, cardBorderColor, 1, borderRadius)
    }

    open fun updateCardBackgroundImage(cardBackgroundImageUrl: String, cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {}

    open fun updateCardPrimaryTextColor(color: Int) {}

    open fun updateCardSecondaryTextColor(color: Int) {}

    open fun updateCardPrimaryTintColor(color: Int) {}

    open fun updateCardSecondaryTintColor(color: Int) {}

    open fun updateCardPrimaryTintTextColor(color: Int) {}
}
