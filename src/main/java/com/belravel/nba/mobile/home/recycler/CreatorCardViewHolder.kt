package com.belravel.nba.mobile.home.recycler

import android.view.View
import android.view.ViewGroup
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard

/**
 * A home card built by a card creator (CardCreator, NBAStandingsCardCreator, NFLStandingsCardCreator):
 * [create] hands the creator the card's parsed payload and the card's view goes in the container.
 * A card whose payload comes from its dataUrl is loaded first. The creator's card reports its own
 * impression, so the frame reports none.
 */
class CreatorCardViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    private val create: (card: ShadowCard, parent: ViewGroup, major: String) -> View
) : BaseViewHolder(itemView) {

    init {
        cardView.setCardImpCustomAction {}
    }

    override fun bind(card: ShadowCard) {
        super.bind(card)
        val container = container ?: return
        container.removeAllViews()
        if (card.data == null || card.data.isJsonNull) {
            loader?.loadDataFor(card, adapterPosition)
            return
        }
        container.addView(create(card, container, context.getString(R.string.analytics_res_major_home)))
    }
}
