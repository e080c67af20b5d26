/*
 * Binds a game card to a two-column leaders layout: a header with team names and logos, then one
 * inflated row per leader pair showing each player's image, name and stat line. bind either fills
 * the views from the card's box score or clears them, and bindStatsCard does the filling.
 * Config.useHomeTeamOnLeft decides whether the away side's data lands in the views labelled home
 * or away, and the header and the leader rows follow the same choice so each column shows one
 * team. Pending logo requests are cancelled before new ones start, so a recycled holder does not
 * show a previous card's logo.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * The header views are looked up once at construction, while the leader rows are rebuilt on every
 * bind because their count follows the box score.
 */
class CardLeadersF25ViewHolder(itemView: View, loader: RecyclerViewDataLoader): BaseStatsViewHolder(itemView, loader) {

    private val homeTeamName: TextView = itemView.findViewById(R.id.card_leaders_home_team_name)
    private val awayTeamName: TextView = itemView.findViewById(R.id.card_leaders_away_team_name)

    private val awayTeamLogo: ImageView = itemView.findViewById(R.id.card_leaders_away_team_logo)
    private val homeTeamLogo: ImageView = itemView.findViewById(R.id.card_leaders_home_team_logo)

    /**
     * Parent for the per-leader rows; it is emptied in both bind paths, so rows never pile up
     * across bindings of a recycled holder.
     */
    private val leadersContainer: ViewGroup = itemView.findViewById(R.id.card_leaders_container)

    override fun bind(card: ShadowCard) {
        super.bind(card)
        // Stats are bound only when the card holds a game stats item. Otherwise the views from
        // the previous binding are cleared.
        val gameStatsItem = Card.getGameStatsItem(card)
        if (gameStatsItem != null) {
            bindStatsCard(gameStatsItem, card)
        } else {
            // Cancelling pending loads before clearing the drawables keeps a late Picasso result
            // from refilling a view that should now be blank.
            Picasso.get().cancelRequest(homeTeamLogo)
            Picasso.get().cancelRequest(awayTeamLogo)
            homeTeamLogo.setImageDrawable(null)
            awayTeamLogo.setImageDrawable(null)
            homeTeamName.text = ""
            awayTeamName.text = ""
            cardStatTitle.text = ""
            leadersContainer.removeAllViews()
        }
    }

    /**
     * Only the header texts take this color; the leader rows get their text colors from the card
     * style inside bindStatsCard.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        homeTeamName.setTextColor(color)
        awayTeamName.setTextColor(color)
        cardStatTitle.setTextColor(color)
    }

    /**
     * Runs its steps in a fixed order: analytics tag, title, header logos and names, then leader
     * rows rebuilt from scratch.
     */
    fun bindStatsCard(boxScoreData: BoxScoreData, card: ShadowCard) {
        // The minor analytics type combines the card's own identifiers with the game id from the
        // box score.
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
            card.contentType,
            card.analyticsId,
            card.carouselPosition,
            boxScoreData.gameId
        ))

        // The title is set only when non-empty; an empty leadersTitle leaves the existing text as
        // it is.
        if(boxScoreData.leadersTitle.isNotEmpty()){
            cardStatTitle.text = boxScoreData.leadersTitle
        }

        // Falls back to the tricode when logoId is null or empty, since TextUtils.isEmpty treats
        // both alike; for example, a null logoId with triCode "ABC" resolves to "ABC".
        val homeLogoId = if (!TextUtils.isEmpty(boxScoreData.homeTeam.logoId))
            boxScoreData.homeTeam.logoId
        else
            boxScoreData.homeTeam.triCode

        val awayLogoId = if (!TextUtils.isEmpty(boxScoreData.awayTeam.logoId))
            boxScoreData.awayTeam.logoId
        else
            boxScoreData.awayTeam.triCode

        // Both logo views are emptied before the new loads, so a null or blank URL below leaves
        // them empty instead of showing the previous game's logo.
        Picasso.get().cancelRequest(homeTeamLogo)
        Picasso.get().cancelRequest(awayTeamLogo)
        homeTeamLogo.setImageDrawable(null)
        awayTeamLogo.setImageDrawable(null)

        // When true, the away team's logo and name go into the views named home and the home
        // team's into those named away; the view names stay fixed and only the data swaps. With
        // the flag on, an away tricode of "ABC" ends up in homeTeamLogo and homeTeamName.
        if(Config.useHomeTeamOnLeft) {
            // A null or blank URL loads nothing, and the view stays empty.
            LogoFactory.logoUrl(awayLogoId, LogoFactory.BackgroundType.LIGHT)
                ?.takeIf { it.isNotBlank() }
                ?.let { Picasso.get().load(LogoFactory.logoUrl(awayLogoId, LogoFactory.BackgroundType.LIGHT).trim()).noPlaceholder().into(homeTeamLogo) }

            LogoFactory.logoUrl(homeLogoId, LogoFactory.BackgroundType.LIGHT)
                ?.takeIf { it.isNotBlank() }
                ?.let { Picasso.get().load(LogoFactory.logoUrl(homeLogoId, LogoFactory.BackgroundType.LIGHT).trim()).noPlaceholder().into(awayTeamLogo) }

            homeTeamName.text = boxScoreData.awayTeam.name
            awayTeamName.text = boxScoreData.homeTeam.name
        } else {
            LogoFactory.logoUrl(homeLogoId, LogoFactory.BackgroundType.LIGHT)
                ?.takeIf { it.isNotBlank() }
                ?.let { Picasso.get().load(LogoFactory.logoUrl(homeLogoId, LogoFactory.BackgroundType.LIGHT).trim()).noPlaceholder().into(homeTeamLogo) }

            LogoFactory.logoUrl(awayLogoId, LogoFactory.BackgroundType.LIGHT)
                ?.takeIf { it.isNotBlank() }
                ?.let { Picasso.get().load(LogoFactory.logoUrl(awayLogoId, LogoFactory.BackgroundType.LIGHT).trim()).noPlaceholder().into(awayTeamLogo) }
            homeTeamName.text = boxScoreData.homeTeam.name
            awayTeamName.text = boxScoreData.awayTeam.name
        }

        // One row is added per entry in leaders, in list order; an empty list leaves the container
        // empty.
        leadersContainer.removeAllViews()
        for (leaderData in boxScoreData.leaders) {
            // Inflated against leadersContainer so its layout params apply, but attached only by
            // the addView at the end of the loop.
            val leaderLayout = inflater.inflate(com.belravel.mls.skc.R.layout.card_leaders_f25_leaders_layout, leadersContainer, false) as LinearLayout

            val verticalSeparator = leaderLayout.findViewById<View>(com.belravel.mls.skc.R.id.card_leaders_vertical_separator)
            // Separators take the card's border color so they match the rest of the card style.
            verticalSeparator.setBackgroundColor(card.style.getCardBorderColor(context))

            val leaderSeparator = leaderLayout.findViewById<View>(com.belravel.mls.skc.R.id.card_leaders_leader_separator)

            // Left and right name where the data is written below: the away leader always goes to
            // the left set and the home leader to the right set.
            var leftContainer: ViewGroup
            var leftImage: ImageView
            var leftName: TextView
            var leftStat1: TextView
            var leftStat2: TextView
            var rightContainer: ViewGroup
            var rightImage: ImageView
            var rightName: TextView
            var rightStat1: TextView
            var rightStat2: TextView

            if (Config.useHomeTeamOnLeft) {
                // Leaders swap containers to follow the swapped team header
                leftContainer = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_home_leader_container)
                leftImage = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_home_team_leader_image)
                leftName = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_home_team_leader_name)
                leftStat1 = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_home_team_leader_stat1)
                leftStat2 = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_home_team_leader_stat2)

                rightContainer = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_away_leader_container)
                rightImage = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_away_team_leader_image)
                rightName = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_away_team_leader_name)
                rightStat1 = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_away_team_leader_stat1)
                rightStat2 = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_away_team_leader_stat2)
            } else {
                // With the flag off, left is the away container and right the home container, so
                // each leader sits under its own team's header. With the flag on, the away leader
                // lands in the home container, under homeTeamName, which then shows the away
                // team's name.
                leftContainer = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_away_leader_container)
                leftImage = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_away_team_leader_image)
                leftName = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_away_team_leader_name)
                leftStat1 = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_away_team_leader_stat1)
                leftStat2 = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_away_team_leader_stat2)

                rightContainer = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_home_leader_container)
                rightImage = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_home_team_leader_image)
                rightName = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_home_team_leader_name)
                rightStat1 = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_home_team_leader_stat1)
                rightStat2 = leaderLayout.findViewById(com.belravel.mls.skc.R.id.card_leaders_home_team_leader_stat2)
            }

            // The player image loads only for a non-blank URL, which is trimmed and passed through
            // ImageViewCircleTransformer; a blank URL leaves the image view as the layout defines
            // it.
            if (!leaderData.awayLeader.imageUrl.isNullOrBlank()) {
                Picasso.get().load(leaderData.awayLeader.imageUrl.trim()).transform(ImageViewCircleTransformer()).into(leftImage)
            }

            leftName.text = leaderData.awayLeader.abbrevName
            leftName.setTextColor(card.style.getCardPrimaryTextColor(context))

            leftStat1.text = leaderData.awayLeader.statLineText
            leftStat1.setTextColor(card.style.getCardSecondaryTextColor(context))

            leftContainer.show()

            // A tap resolves the leader's clickthrough URL through YCUrlResolver when it is
            // non-blank, and otherwise opens PlayerActivity for the leader's id. If
            // YCUrlResolver.get() returns null, the tap does nothing.
            leftContainer.setOnClickListener {
                if(leaderData.awayLeader.cardData.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(leaderData.awayLeader.cardData.clickthroughURL, context)
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, leaderData.awayLeader.id))
                }
            }

            if (!leaderData.homeLeader.imageUrl.isNullOrBlank()) {
                Picasso.get().load(leaderData.homeLeader.imageUrl.trim()).transform(ImageViewCircleTransformer()).into(rightImage)
            }

            rightName.text = leaderData.homeLeader.abbrevName

            rightName.setTextColor(card.style.getCardPrimaryTextColor(context))
            rightStat1.text = leaderData.homeLeader.statLineText
            rightStat1.setTextColor(card.style.getCardSecondaryTextColor(context))
            rightContainer.show()

            // Same tap rule as the left container, but using the home leader's data.
            rightContainer.setOnClickListener {
                if(leaderData.homeLeader.cardData.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(leaderData.homeLeader.cardData.clickthroughURL, context)
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, leaderData.homeLeader.id))
                }
            }

            // The border color is read from the card style for each row, matching the vertical
            // separator set above.
            leaderSeparator.setBackgroundColor(card.style.getCardBorderColor(context))
            leaderSeparator.show()

            leadersContainer.addView(leaderLayout)
        }
    }
}
