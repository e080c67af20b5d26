/*
 * Binds a roster card that shows one player: hero image, name, long position, shirt number and a
 * column of stat cells. The views are looked up once in the constructor. bind applies the card
 * style first, then pulls the player from the card and fills those views. Stat cells are rebuilt
 * on every bind, and afterwards the image's start constraint is moved depending on whether any
 * stats exist. The override hooks let the base class's styling pass recolour specific text views
 * in this layout.
 */
package com.belravel.nba.mobile.home.recycler.rosterviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.picasso.Picasso
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.data.Stat
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardPlayerF71ViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val playerImage: ImageView = itemView.findViewById(R.id.card_player_image)
    private val playerName: TextView = itemView.findViewById(R.id.card_player_name)
    private val playerInfo: TextView = itemView.findViewById(R.id.card_player_info)
    private val playerNumber: TextView = itemView.findViewById(R.id.card_player_number)
    private val playerStatsContainer : ViewGroup = itemView.findViewById(R.id.card_player_stat_container)

    /**
     * Styling runs before data binding, so the colours from the override hooks are set before the
     * text is filled. A null roster item skips the whole let block and leaves the views as they
     * were.
     */
    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        bindPlayerCardData(Card.getRosterItem(card), card)
    }

    fun bindPlayerCardData(playerData: StatisticsPlayer?, card: ShadowCard) {

        playerData?.let{
            // The analytics minor type is rebuilt on each bind from the card's content type,
            // analytics id and carousel position, plus the player id.
            overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId,  card.carouselPosition,  playerData.id))
            playerData.heroImageUrl.trim().let{
                // A URL made only of whitespace trims to blank, so no image request is made.
                if (!it.isBlank()) {
                    Picasso.get().load(playerData.heroImageUrl.trim()).into(playerImage)
                }
            }

            playerName.text = playerData.name
            playerInfo.text = playerData.positionLong
            // Number 10 is shown as "#10"; an empty number shows as just "#".
            playerNumber.text = "#${playerData.number}"

            setCardOnClickAction {

                // A non-blank clickthrough URL takes precedence and goes through the URL resolver.
                // If the resolver instance is null, the tap does nothing. Otherwise the player
                // screen opens for the player id.
                if (!playerData.cardData.clickthroughURL.isBlank()) {
                    YCUrlResolver.get()?.resolveUrl(playerData.cardData.clickthroughURL, context)
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, playerData.id))
                }
            }

            // The same stats list drives both the stat cells and the image anchoring below. An
            // empty list leaves the stat container with no children.
            setStatsContainer(playerData.playerStats)
          (container as ConstraintLayout).apply {
              val constraintSet = ConstraintSet()
              // Cloning copies the container's current constraints, so applying the set changes
              // only the image's start connection.
              constraintSet.clone(this)
              // Anchor the image next to the stats guideline when stats are shown, otherwise to the parent start
              if (playerData.playerStats.isNotEmpty()) {
                  constraintSet.connect(com.belravel.mls.skc.R.id.card_player_image, ConstraintSet.START, com.belravel.mls.skc.R.id.vguideline, ConstraintSet.END, 0)
              } else {
                  constraintSet.connect(com.belravel.mls.skc.R.id.card_player_image, ConstraintSet.START, this.id, ConstraintSet.START, 0)
              }

              constraintSet.applyTo(this)
          }
            }
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        // The secondary text colour is applied to the position line only.
        playerInfo.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        // The primary tint colour is used for the shirt number text.
        playerNumber.setTextColor(color)
    }

    override fun updateCardBackgroundImage(cardBackgroundImageUrl: String, cardBGColor:Int, cardBorderColor:Int, borderRadius: Int) {
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
    }

    override fun updateCardSecondaryTintColor(color: Int) {
        super.updateCardSecondaryTintColor(color)
        // The base class applies its own secondary tint first; the name text then takes the same
        // colour.
        playerName.setTextColor(color)
    }

    private fun setStatsContainer(playerStats : ArrayList<Stat>){
        // Clearing first stops cells from an earlier bind of this recycled holder from piling up.
        playerStatsContainer.removeAllViews()
        for (stat in playerStats) {
            val statTextView = inflater.inflate(
                com.belravel.mls.skc.R.layout.card_f71_stat_cell,
                playerStatsContainer,
                false
            ) as TextView
            // A stat with value 12 and name Goals renders as "12 Goals". Cells appear in list
            // order.
            statTextView.text = "${stat.value} ${stat.name}"
            playerStatsContainer.addView(statTextView)
        }
    }


    }
