/*
 * Turns the list of cards into card views in three steps: getItemViewType maps each card's
 * template string to a small integer, onCreateViewHolder maps that integer back to the template to
 * inflate the layout and pick the holder, and onBindViewHolder sets the frame's analytics names
 * and then hands the card to the holder's bind. The adapter also serves as the WebView cache for
 * web cards, which it passes to WebCardViewHolder as `this`. Assigning a new list redraws every
 * row, and a holder learns that it left the screen through onViewDetachedFromWindow.
 */
package com.belravel.nba.mobile.home.recycler

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.ui.hide
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.CardCreator
import com.belravel.nba.mobile.home.cards.NBAStandingsCardCreator
import com.belravel.nba.mobile.home.cards.NFLStandingsCardCreator
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView
import com.belravel.nba.mobile.home.recycler.adsviewholders.CardAdG1ViewHolder
import com.belravel.nba.mobile.home.recycler.countdownviewholders.CardCountdownE23BViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaNFLA1ViewHolder
import com.belravel.nba.mobile.home.recycler.countdownviewholders.CardCountdownE23ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardPlayerF71ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardRosterF2ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardRosterF35ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardRosterF43Viewholder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardLeadersF25ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsG28ViewHolder
import com.belravel.nba.mobile.home.recycler.ssoviewholders.CardProfileH15ViewHolder
import com.belravel.nba.mobile.home.recycler.ssoviewholders.CardSSOFormH16ViewHolder

/**
 * The home feed's cards. Each card's style names its template; the adapter makes the template's
 * view holder (one branch per template in [onCreateViewHolder]) and binds the card to it. A card
 * of a template it doesn't know is left out of sight.
 */
class CardsAdapter(
    private val loader: RecyclerViewDataLoader?,
    private val editPopup: RedesignCardsListPopup?
) : RecyclerView.Adapter<BaseViewHolder>(), ViewHolderCacheProvider {

    /**
     * The map belongs to the adapter, not to any holder, so an entry outlives the holder that
     * stored it. The keys are adapter positions.
     */
    override val webViewMap = mutableMapOf<Int, WebView>()

    /**
     * There is no diffing: replacing the list, even with one changed card, rebinds every visible
     * row and asks for each view type again.
     */
    var cards: List<ShadowCard> = emptyList()
        set(value) {
            // The new list must be in place before notifying, because the redraw reads cards
            // through getItemCount, getItemViewType and onBindViewHolder.
            field = value
            notifyDataSetChanged()
        }

    /** The templates seen so far; a template's index is its view type. */
    private val templates = mutableListOf<String?>()

    override fun getItemCount() = cards.size

    /**
     * The view type is the template's index in templates. For example, cards with templates F6, G1
     * and F6 get view types 0, 1 and 0. A null template also gets an index of its own and later
     * reaches the else branch.
     */
    override fun getItemViewType(position: Int): Int {
        val template = cards[position].style.template
        // The list only grows, so a template keeps its number for the adapter's whole life. View
        // types therefore stay stable when cards is replaced, which lets pooled holders be reused.
        if (template !in templates) templates.add(template)
        return templates.indexOf(template)
    }

    /**
     * A viewType here is always an index that getItemViewType produced, so templates[viewType] is
     * in range.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        fun view(layout: Int) = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Some templates share a layout and differ only in holder class (F6/F6B, E23/E23B,
        // F2/F35). The creator branches pass a lambda that CreatorCardViewHolder calls at bind
        // time. Inside those lambdas, parent is that holder's container, not this RecyclerView.
        // Three of them cast its context to Activity, and the _REDESIGN ones do not. The fallback
        // is built as an AnalyticsReportingCardView because BaseViewHolder casts its item view to
        // that class.
        return when (templates[viewType]) {
            "F6" -> TopCategoriesCardF6ViewHolder(view(R.layout.card_top_categories), loader, editPopup)
            "F6B" -> TopCategoriesCardF6BViewHolder(view(R.layout.card_top_categories), loader, editPopup)
            "G1" -> CardAdG1ViewHolder(view(R.layout.card_ad_g1))
            "E23" -> CardCountdownE23ViewHolder(view(R.layout.card_countdown))
            "E23B" -> CardCountdownE23BViewHolder(view(R.layout.card_countdown))
            "F71" -> CardPlayerF71ViewHolder(view(R.layout.card_player_f71))
            "F2" -> CardRosterF2ViewHolder(view(R.layout.card_roster))
            "F35" -> CardRosterF35ViewHolder(view(R.layout.card_roster))
            "F43" -> CardRosterF43Viewholder(view(R.layout.card_roster_f43), loader, editPopup)
            "F25" -> CardLeadersF25ViewHolder(view(R.layout.card_leaders_f25), loader!!)
            "G28" -> CardStatsG28ViewHolder(view(R.layout.card_stats_g28), loader!!)
            "STANDINGS" -> CreatorCardViewHolder(view(R.layout.card_creator), loader) { card, parent, major -> CardCreator.getLaLigaStandingsCard(parent, Card.getTeamData(card), parent.context, major, card.contentType) }
            "STANDINGS_CONFERENCE" -> CreatorCardViewHolder(view(R.layout.card_creator), loader) { card, parent, major -> NBAStandingsCardCreator.getStandingsCard(parent, Card.getTeamData(card), parent.context, major, card.contentType, null) }
            "STANDINGS_DIVISION" -> CreatorCardViewHolder(view(R.layout.card_creator), loader) { card, parent, major -> NFLStandingsCardCreator.getStandingsCard(parent, Card.getTeamData(card), parent.context, major, card.contentType) }
            "STANDINGS_DIVISION_STYLED" -> CreatorCardViewHolder(view(R.layout.card_creator), loader) { card, parent, major -> NFLStandingsCardCreator.getStandingsCard(parent, Card.getTeamData(card), parent.context, major, card.contentType, card.style) }
            "GAME_FLOW" -> CreatorCardViewHolder(view(R.layout.card_creator), loader) { card, parent, major -> CardCreator.getGameFlowCard(parent, Card.getGameStatsCardData(card), parent.context as Activity, major) }
            "GAME_FLOW_REDESIGN" -> CreatorCardViewHolder(view(R.layout.card_creator), loader) { card, parent, major -> CardCreator.getGameFlowCard(parent, Card.getGameFlowData(card), parent.context, major) }
            "SHOT_TRACKER" -> CreatorCardViewHolder(view(R.layout.card_creator), loader) { card, parent, major -> CardCreator.getShotTrackerCard(parent, Card.getGameStatsCardData(card), parent.context as Activity, major) }
            "SHOT_TRACKER_REDESIGN" -> CreatorCardViewHolder(view(R.layout.card_creator), loader) { card, parent, major -> CardCreator.getShotTrackerCard(parent, Card.getShotTrackerData(card), parent.context, major) }
            "GAME_MATCHUP" -> CreatorCardViewHolder(view(R.layout.card_creator), loader) { card, parent, major -> CardCreator.getBoxCard(parent, Card.getGameStatsCardData(card), parent.context as Activity, major) }
            "H15" -> CardProfileH15ViewHolder(view(R.layout.card_profile_h15))
            "H16" -> CardSSOFormH16ViewHolder(view(R.layout.card_sso_form_h16))
            "A1" -> MediaNFLA1ViewHolder(view(R.layout.card_media_a1), null)
            "WEB" -> WebCardViewHolder(view(R.layout.card_web), this, null)
            else -> BaseViewHolder(AnalyticsReportingCardView(parent.context).apply { hide() })
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val card = cards[position]
        // Every card gets the same major, the home string resource.
        holder.cardView.major = holder.context.getString(R.string.analytics_res_major_home)
        holder.cardView.minor = card.analyticsId
        holder.cardView.typeMinor = card.contentType
        holder.bind(card)
    }

    /**
     * Hands the event to the holder's own hook. RecyclerView.Adapter's version of this method does
     * nothing.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        holder.onDetachedFromWindow()
    }
}
