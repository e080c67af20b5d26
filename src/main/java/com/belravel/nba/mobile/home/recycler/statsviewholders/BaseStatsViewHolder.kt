package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.TextView
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder

/**
 * A card that shows a game's box score, under its title. A card that comes without its box score
 * asks the loader for it; the card is shown again once it is loaded.
 */
open class BaseStatsViewHolder(itemView: View, private val loader: RecyclerViewDataLoader) : BaseViewHolder(itemView) {
    val cardStatTitle: TextView = itemView.findViewById(R.id.card_stat_title)

    override fun bind(card: ShadowCard) {
        super.bind(card)
        if (Card.getGameStatsItem(card) == null) loader.loadDataFor(card, adapterPosition)
    }
}
