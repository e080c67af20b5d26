/*
 * Binds a roster card variant that shows the shirt number in its own view and height and weight on
 * a separate info line. Every bind clears the container and inflates a new player layout. All text
 * takes the style's primary text colour, and the single separator takes the border colour. A tap
 * opens the clickthrough URL when one is set, and otherwise the player screen for the player id.
 */
package com.belravel.nba.mobile.home.recycler.rosterviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

class CardRosterF35ViewHolder(itemView: View) : BaseViewHolder(itemView) {


    /**
     * When the card has no roster item, nothing is cleared or added, so the container keeps
     * whatever it already holds.
     */
    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        val rosterItem : StatisticsPlayer? = Card.getRosterItem(card)

        rosterItem?.apply {
            overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId,  card.carouselPosition,  rosterItem.id))
            // Clearing before the add keeps a recycled holder at exactly one player layout.
            container?.removeAllViews()
            val cardPlayerLayout =
                inflater.inflate(R.layout.card_roster_f35_player_layout, container, false) as ConstraintLayout
            val playerName: TextView = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_player_name)
            val playerInfo: TextView = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_player_info)
            val playerNumber: TextView = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_player_number)
            val playerImage: ImageView = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_player_image)
            val playerPosition: TextView = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_player_position)
            val horizontalSeparator: View = cardPlayerLayout.findViewById(com.belravel.nba.mobileapp.R.id.card_roster_horizontal_separator)

            playerName.text = name
            playerNumber.text = number
            playerPosition.text = position
            playerName.setTextColor(card.style.getCardPrimaryTextColor(context))
            playerNumber.setTextColor(card.style.getCardPrimaryTextColor(context))
            playerPosition.setTextColor(card.style.getCardPrimaryTextColor(context))
            // The position text is drawn at 15% opacity.
            playerPosition.alpha = 0.15f

            // Height 180cm and weight 75kg give "180cm, 75kg". The number is not part of this line
            // because it has its own view.
            playerInfo.text = "$height, $weight"
            playerInfo.setTextColor(card.style.getCardPrimaryTextColor(context))

            imageUrl.trim().let{
                // A URL made only of whitespace trims to empty and skips the image request.
                if (!it.isNullOrEmpty()) {
                    Picasso.get().load(imageUrl.trim()).into(playerImage)
                }
            }
            horizontalSeparator.setBackgroundColor(card.style.getCardBorderColor(context))


            cardPlayerLayout.setOnClickListener {
                // A non-blank clickthrough URL wins. If the resolver instance is null, the tap
                // does nothing.
                if (!rosterItem.cardData.clickthroughURL.isBlank()) {
                    YCUrlResolver.get()?.resolveUrl(rosterItem.cardData.clickthroughURL, context)
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, rosterItem.id))
                }
            }
            container?.addView(cardPlayerLayout)
        }
    }

}
