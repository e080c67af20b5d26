/*
 * Renders a recycled card that shows two teams' logos and names at either side, with a column of
 * game stats below them. bind reads the card's stats item and either fills the views through
 * bindStatsCard or clears everything a previous binding left behind. bindStatsCard chooses logo
 * variants by how light the card background is, and places home and away according to
 * Config.useHomeTeamOnLeft. For each section it then works out four colours and adds one row per
 * stat, built by the stat's type string. updateCardPrimaryTextColor recolours only the names and
 * the title, separately from binding.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.PercentArcView
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.gamestats.boxscore.RedesignLinearGraphStatView
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

/**
 * The view fields are looked up once in init and reused on every rebind. The left/right fields
 * point at the away/home layout ids, but which team actually appears on each side is decided on
 * each bind by Config.useHomeTeamOnLeft.
 */
class CardStatsG28ViewHolder(itemView: View, loader: RecyclerViewDataLoader) : BaseStatsViewHolder(itemView, loader){
    private val leftTeamLogo: ImageView
    private val rightTeamLogo: ImageView
    private val statsContainer: ViewGroup
    private val rightTeamName: TextView
    private val leftTeamName: TextView
    init {
        leftTeamLogo = itemView.findViewById(R.id.card_stats_away_team_logo)
        rightTeamLogo = itemView.findViewById(R.id.card_stats_home_team_logo)
        statsContainer = itemView.findViewById(R.id.card_stats_container)
        rightTeamName = itemView.findViewById(R.id.card_stats_home_team_name)
        leftTeamName = itemView.findViewById(R.id.card_stats_away_team_name)
    }

    /**
     * super.bind runs before anything here reads the card or touches cardStatTitle.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)
        // When there is no stats item, the views from the previous binding are cleared.
        val gameStatsItem = Card.getGameStatsItem(card)
        if (gameStatsItem != null){
            bindStatsCard(gameStatsItem, card)
        } else {
            // Pending logo loads are cancelled before the images are nulled, so a slow load for
            // the previously bound card cannot land in this recycled view afterwards.
            Picasso.get().cancelRequest(leftTeamLogo)
            Picasso.get().cancelRequest(rightTeamLogo)
            leftTeamLogo.setImageDrawable(null)
            rightTeamLogo.setImageDrawable(null)
            leftTeamName.text = ""
            rightTeamName.text = ""
            cardStatTitle.text = ""
            statsContainer.removeAllViews()
        }

    }

    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        // The analytics minor type includes the game id, together with the content type, analytics
        // id and carousel position, so reports name the game this card shows.
        cardView.redesignAnalyticsReporter.run {
            overrideAnalyticsTypeMinor(buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, boxScore.gameId))
        }

        // TextUtils.isEmpty treats both null and "" as empty, so a missing logoId falls back to
        // the team's triCode as the logo key.
        val homeLogoId = if (TextUtils.isEmpty(boxScore.homeTeam.logoId)) boxScore.homeTeam.triCode else boxScore.homeTeam.logoId
        val awayLogoId = if (TextUtils.isEmpty(boxScore.awayTeam.logoId)) boxScore.awayTeam.triCode else boxScore.awayTeam.logoId

        // The card's background colour decides which logo variant, LIGHT or DARK, is requested for
        // both teams.
        val isCardBackgroundLight = UiUtils.isLightBackground(card.style.getCardBGColor(context))

        val homeLogoUrl = LogoFactory.logoUrl(homeLogoId, if (isCardBackgroundLight) LogoFactory.BackgroundType.LIGHT else LogoFactory.BackgroundType.DARK)
        val awayLogoUrl = LogoFactory.logoUrl(awayLogoId, if (isCardBackgroundLight) LogoFactory.BackgroundType.LIGHT else LogoFactory.BackgroundType.DARK)

        // Old requests and images are cleared before new loads start, so a team with a blank URL
        // shows an empty slot rather than the last card's logo.
        Picasso.get().cancelRequest(leftTeamLogo)
        Picasso.get().cancelRequest(rightTeamLogo)
        leftTeamLogo.setImageDrawable(null)
        rightTeamLogo.setImageDrawable(null)

        // A blank URL skips the load, and the view stays empty.
        if (!homeLogoUrl.isNullOrBlank()){
           // The home logo goes to the left view when useHomeTeamOnLeft is set, otherwise to the
           // right. The away logo below takes the other side, and the URL is trimmed before
           // loading.
           Picasso.get().load(homeLogoUrl.trim()).noPlaceholder().into(if (Config.useHomeTeamOnLeft) leftTeamLogo else rightTeamLogo)
        }
        if (!awayLogoUrl.isNullOrBlank()){
            Picasso.get().load(awayLogoUrl.trim()).noPlaceholder().into(if (Config.useHomeTeamOnLeft) rightTeamLogo else leftTeamLogo)
        }
        // Names follow the same side assignment as the logos above.
        if (Config.useHomeTeamOnLeft) {
            rightTeamName.text = boxScore.awayTeam.name
            leftTeamName.text = boxScore.homeTeam.name
        } else {
            rightTeamName.text = boxScore.homeTeam.name
            leftTeamName.text = boxScore.awayTeam.name
        }



        // Every bind rebuilds all stat rows from scratch, so rows from the previous card must be
        // dropped first.
        statsContainer.removeAllViews()

        // "primary" colours always feed the left column and "trailing" colours the right. Each
        // branch below assigns all four, so the zero defaults are read only if there are no
        // sections.
        var primaryTeamColor = 0
        var trailingTeamColor = 0
        var primaryTeamTextColor = 0
        var trailingTeamTextColor = 0

        // Each non-empty heading overwrites the title, so the last non-empty section heading ends
        // up as the card title. The colours are recomputed per section from card-level inputs
        // only.
        boxScore.statsSections.iterator().forEach { section ->
            if (section.heading.isNotEmpty()) cardStatTitle.text = section.heading

            // With opposing colours on, the card's own team (home when isHome) gets the card tint,
            // and the opponent gets its primary colour looked up by triCode. Example: isHome true,
            // home on the left, so left = tint and right = the away team's colour. Both sides use
            // the tint text colour.
            if (card.style.opposingTeamColorsEnabled){
                if (boxScore.isHome){
                    if (Config.useHomeTeamOnLeft) {
                        trailingTeamColor = LogoFactory.primaryColorIntForTriCode(boxScore.awayTeam.triCode)
                        primaryTeamColor = card.style.getCardPrimaryTintColor(context)
                    } else {
                        primaryTeamColor = LogoFactory.primaryColorIntForTriCode(boxScore.awayTeam.triCode)
                        trailingTeamColor = card.style.getCardPrimaryTintColor(context)
                    }
                    primaryTeamTextColor= card.style.getCardPrimaryTintTextColor(context)
                    trailingTeamTextColor = card.style.getCardPrimaryTintTextColor(context)
                } else {
                    if (Config.useHomeTeamOnLeft) {
                        trailingTeamColor = card.style.getCardPrimaryTintColor(context)
                        primaryTeamColor = LogoFactory.primaryColorIntForTriCode(boxScore.homeTeam.triCode)
                    } else {
                        primaryTeamColor = card.style.getCardPrimaryTintColor(context)
                        trailingTeamColor = LogoFactory.primaryColorIntForTriCode(boxScore.homeTeam.triCode)
                    }
                    primaryTeamTextColor= card.style.getCardPrimaryTintTextColor(context)
                    trailingTeamTextColor = card.style.getCardPrimaryTintTextColor(context)
                }
            } else {
                // Without opposing colours, the card's own team side gets the tint with tint text
                // colour, and the other side gets the secondary text colour with primary text
                // colour. Example: isHome false, home on the left, so left (home) is secondary and
                // right (away) is tint.
                if (boxScore.isHome) {
                    if (Config.useHomeTeamOnLeft) {
                        trailingTeamColor = card.style.getCardSecondaryTextColor(context)
                        primaryTeamColor = card.style.getCardPrimaryTintColor(context)
                        trailingTeamTextColor = card.style.getCardPrimaryTextColor(context)
                        primaryTeamTextColor = card.style.getCardPrimaryTintTextColor(context)
                    } else {
                        primaryTeamColor = card.style.getCardSecondaryTextColor(context)
                        trailingTeamColor = card.style.getCardPrimaryTintColor(context)
                        primaryTeamTextColor = card.style.getCardPrimaryTextColor(context)
                        trailingTeamTextColor = card.style.getCardPrimaryTintTextColor(context)
                    }
                } else {
                    if (Config.useHomeTeamOnLeft) {
                        trailingTeamColor = card.style.getCardPrimaryTintColor(context)
                        primaryTeamColor = card.style.getCardSecondaryTextColor(context)
                        trailingTeamTextColor = card.style.getCardPrimaryTintTextColor(context)
                        primaryTeamTextColor = card.style.getCardPrimaryTextColor(context)
                    } else {
                        primaryTeamColor = card.style.getCardPrimaryTintColor(context)
                        trailingTeamColor = card.style.getCardSecondaryTextColor(context)
                        primaryTeamTextColor = card.style.getCardPrimaryTintTextColor(context)
                        trailingTeamTextColor = card.style.getCardPrimaryTextColor(context)
                    }
                }
            }
            // A blank type is written back onto the stat as "FullBar", changing the shared data
            // object, and is then rendered by that branch.
            section.stats.iterator().forEach { stat ->
                if (stat.type.isBlank()) stat.type = "FullBar"
                when(stat.type){
                    "PercentCircle" -> {

                        // The row is inflated with attachToRoot false so the parent's layout
                        // params apply; it is added explicitly once filled in.
                        val percentsLayout: LinearLayout = inflater.inflate(com.belravel.mls.skc.R.layout.percent_circle_dual_stat_layout, statsContainer, false) as LinearLayout
                        val teamOneArc: PercentArcView = percentsLayout.findViewById(R.id.percent_arc_team_one)
                        val teamTwoArc: PercentArcView = percentsLayout.findViewById(R.id.percent_arc_team_two)
                        val resetStatTitle: FontTextView = percentsLayout.findViewById(R.id.percent_circle_title)
                        val teamOneValueTextView: TextView = percentsLayout.findViewById(R.id.serve_value_team_one)
                        val teamTwoValueTextView: TextView = percentsLayout.findViewById(R.id.serve_value_team_two)

                        resetStatTitle.text = stat.name
                        resetStatTitle.setTextColor(card.style.getCardPrimaryTextColor(context))
                        // showStatTextLabel selects the stat's home/away fields for display
                        // instead of homeValue/awayValue. The side swap is the same in both cases.
                        if(card.style.showStatTextLabel){
                            if (Config.useHomeTeamOnLeft){
                                teamOneValueTextView.text = stat.home
                                teamTwoValueTextView.text = stat.away
                            } else {
                                teamOneValueTextView.text = stat.away
                                teamTwoValueTextView.text = stat.home
                            }
                        } else {
                            if (Config.useHomeTeamOnLeft) {
                                teamOneValueTextView.text = stat.homeValue
                                teamTwoValueTextView.text = stat.awayValue
                            } else {
                                teamOneValueTextView.text = stat.awayValue
                                teamTwoValueTextView.text = stat.homeValue
                            }
                        }
                        // The value text is coloured with the fill colours, not the text colours,
                        // so it matches its arc.
                        teamOneValueTextView.setTextColor(primaryTeamColor)
                        teamTwoValueTextView.setTextColor(trailingTeamColor)
                        // Both arcs share one fixed opaque colour for their unfilled part.
                        val emptyArcColor : Int = 0xffe6e7e8.toInt()

                        // The stroke width is 10 dp converted to pixels for this device.
                        teamOneArc.strokeWidth = UiUtils.pixelsFromDips(10, context)
                        teamOneArc.fullColor = primaryTeamColor
                        teamOneArc.emptyColor = emptyArcColor
                        // Unparsable values count as an empty arc
                        val teamOnePercentage = try {
                            (if (Config.useHomeTeamOnLeft) stat.homeValue else stat.awayValue).toFloat() / stat.max
                        }catch (e: NumberFormatException) {
                            Log.v("G28:","NumberFormatException " + 0f + ", $e")
                            0f
                        }
                        // The arc gets the parsed value divided by max. Example: "45" with max 100
                        // gives 0.45, while "n/a" gives 0 through the catch. When max is 0 the
                        // division yields Infinity or NaN, so the assignment is skipped and the
                        // freshly inflated arc keeps its default.
                        if (stat.max != 0f) teamOneArc.percentage = teamOnePercentage
                        teamTwoArc.strokeWidth = UiUtils.pixelsFromDips(10, context)
                        teamTwoArc.fullColor = trailingTeamColor
                        teamTwoArc.emptyColor = emptyArcColor
                        val teamTwoPercentage = try {
                            (if (Config.useHomeTeamOnLeft) stat.awayValue else stat.homeValue).toFloat() / stat.max
                        }catch (e: NumberFormatException) {
                            Log.v("G28:","NumberFormatException " + 0f + ", $e")
                            0f
                        }
                        if (stat.max != 0f) teamTwoArc.percentage = teamTwoPercentage
                        statsContainer.addView(percentsLayout)

                    }
                    "Text" -> {
                        // The ids named home and away are used here as right and left slots.
                        // awayStatLabel gets the left-side team's value with the primary colour,
                        // and statLabel gets the right side's value with the trailing colour.
                        val textLayout = inflater.inflate(com.belravel.mls.skc.R.layout.stat_type_text, statsContainer, false) as LinearLayout

                        val statLabel: TextView = textLayout.findViewById(R.id.box_stat_type_text_home)
                        val awayStatLabel: TextView = textLayout.findViewById(R.id.box_stat_type_text_away)
                        val statTitle: TextView = textLayout.findViewById(R.id.box_stat_type_text_stat_header)

                        if(card.style.showStatTextLabel) {
                            if (Config.useHomeTeamOnLeft) {
                                awayStatLabel.text = stat.home
                                statLabel.text = stat.away
                            } else {
                                awayStatLabel.text = stat.away
                                statLabel.text = stat.home
                            }
                        } else {
                            if (Config.useHomeTeamOnLeft) {
                                awayStatLabel.text = stat.homeValue
                                statLabel.text = stat.awayValue
                            } else {
                                awayStatLabel.text = stat.awayValue
                                statLabel.text = stat.homeValue
                            }
                        }
                        statLabel.setTextColor(trailingTeamColor)
                        awayStatLabel.setTextColor(primaryTeamColor)
                        statTitle.text = stat.name
                        statTitle.setTextColor(card.style.getCardPrimaryTextColor(context))

                        statsContainer.addView(textLayout)
                    }
                    "FullBar" -> {

                        // The bar view is created in code, and setColors takes its arguments in
                        // the order primary, trailing, primaryText, trailingText. setValue must
                        // run before populate. setWillNotDraw(false) makes Android call the view's
                        // onDraw, which it would otherwise skip.
                        val statView = RedesignLinearGraphStatView(context)
                        statView.enableRoundedCorners()
                        statView.setColors(
                                primaryTeamColor,
                                trailingTeamColor,
                                primaryTeamTextColor,
                                trailingTeamTextColor)
                        statView.setValue(stat, RedesignLinearGraphStatView.Type.BOX_SCORE_FLEX, card.style.getCardPrimaryTextColor(context))
                        statView.populate()
                        statView.setWillNotDraw(false)
                        statsContainer.addView(statView)

                    }
                    else -> {
                        // Unknown types fall back to a full bar
                        val statView = RedesignLinearGraphStatView(context)
                        // These steps repeat the FullBar branch exactly, so a change to one should
                        // be mirrored in the other.
                        statView.enableRoundedCorners()
                        statView.setColors(
                                primaryTeamColor,
                                trailingTeamColor,
                                primaryTeamTextColor,
                                trailingTeamTextColor)
                        statView.setValue(stat, RedesignLinearGraphStatView.Type.BOX_SCORE_FLEX, card.style.getCardPrimaryTextColor(context))
                        statView.populate()
                        statView.setWillNotDraw(false)
                        statsContainer.addView(statView)
                    }
                }
            }
        }
    }

    /**
     * Only the team names and the title change here. Stat rows keep the colours they were given at
     * bind time until the next bind rebuilds them.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        rightTeamName.setTextColor(color)
        leftTeamName.setTextColor(color)
        cardStatTitle.setTextColor(color)
    }
}
