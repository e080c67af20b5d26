/*
 * Binds a roster card by inflating a fresh player layout into the card container on every bind and
 * filling it from the card's player. Colours are read directly from the card style at bind time,
 * and the position label is drawn at low opacity. A tap on the inflated layout opens either the
 * clickthrough URL or a player screen, and an app configuration check chooses between two player
 * activities. A null player leaves the container untouched.
 */
package com.belravel.nba.mobile.home.recycler.rosterviewholders

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import com.belravel.lfp.match_center.activities.LFPPlayerActivity
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

class CardRosterF2ViewHolder(itemView: View): BaseViewHolder(itemView) {

                                         /**
                                          * The container is emptied before the new layout is
                                          * added, so rebinding a recycled holder never stacks two
                                          * player layouts. Inside apply, bare names such as name,
                                          * number and imageUrl refer to the roster item.
                                          */
                                         override
    fun bind(card: ShadowCard) {
        updateStyling(card.style)
        val rosterItem : StatisticsPlayer? = Card.getRosterItem(card)

        rosterItem?.apply {
            overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId,  card.carouselPosition,  rosterItem.id))
            container?.removeAllViews()
            val cardPlayerLayout =
                inflater.inflate(R.layout.card_roster_f2_player_layout, container, false) as ConstraintLayout
            val playerName: TextView = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_player_name)
            val playerInfo: TextView = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_player_info)
            val playerImage: ImageView = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_player_image)
            val playerPosition: TextView = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_player_position)
            val horizontalSeparator: View = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_horizontal_separator)
            val verticalSeparator: View = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_vertical_separator)

            playerName.text = name
            playerPosition.text = position
            playerName.setTextColor(card.style.getCardPrimaryTextColor(context))
            playerPosition.setTextColor(card.style.getCardPrimaryTextColor(context))
            // The position text renders at 15% opacity whatever the style colour is.
            playerPosition.alpha = 0.15f
            // With number 7, height 180cm and weight 75kg, the line reads "#7 180cm, 75kg".
            playerInfo.text = "#$number $height, $weight"
            playerInfo.setTextColor(card.style.getCardSecondaryTextColor(context))
            imageUrl.trim().let{
                // Trimming first means a URL made only of whitespace counts as empty and skips the
                // load.
                if (!it.isNullOrEmpty()) {
                    Picasso.get().load(imageUrl.trim()).into(playerImage)
                }
            }
            horizontalSeparator.setBackgroundColor(card.style.getCardBorderColor(context))
            verticalSeparator.setBackgroundColor(card.style.getCardBorderColor(context))

            // The listener is attached to the newly inflated layout, so each bind gives the new
            // view its own listener.
            cardPlayerLayout.setOnClickListener {
                if (!rosterItem.cardData.clickthroughURL.isBlank()) {
                    YCUrlResolver.get()?.resolveUrl(rosterItem.cardData.clickthroughURL, context)
                } else {

                    // When the config reports neither the LFP nor the MLS app, the generic player
                    // activity is used. If either flag is set, LFPPlayerActivity opens instead and
                    // receives the id under the "extra player id" extra.
                    if(!Config.isLFPApp()&& !Config.isMLSApp())
                    {
                        context.startActivity(PlayerActivity.getIntent(context, rosterItem.id))
                    }else{
                        val intent = Intent(context, LFPPlayerActivity::class.java)
                        intent.putExtra("extra player id",rosterItem.id)
                        context.startActivity(intent)
                    }

                }
            }

            // The layout is added last, so it is attached only after all its text, colours and the
            // listener are set.
            container?.addView(cardPlayerLayout)
        }
    }
}
