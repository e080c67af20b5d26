/*
 * Binds an inline ad card. It takes the ad item from the card and registers an impression
 * callback. It then shows one of two things: a new banner AdView built from the item's doubleclick
 * id, or a Picasso-loaded image with a click action. Each path shows its own view and hides the
 * other. A click on the image records an inline click event, then opens http links in WebActivity
 * and any other URL through the intent that YCUrlResolver returns.
 */
package com.belravel.nba.mobile.home.recycler.adsviewholders

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ads.AdData
import com.belravel.common.android.ads.AdsData
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

class CardAdG1ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Both views are looked up once in init and reused on every bind of this recycled holder.
     */
    private val adImage: ImageView
    private val adViewContainer: ViewGroup

    init {
        adImage = itemView.findViewById(R.id.ad_image)
        adViewContainer = itemView.findViewById(R.id.ad_view_container)
    }

    override fun bind(card: ShadowCard) {
        val adItem = Card.getInlineAdItem(card)
        if (adItem != null) {
            // The impression callback captures this bind's adItem and reports adapterPosition as a
            // string. Its last argument is true whenever the item carries a doubleclick id.
            cardView.setCardImpCustomAction {
                cardView.redesignAnalyticsReporter
                    .reportInlineAdCardImpressionEvent(
                        cardView.major, cardView.minor,
                        adItem.id, null, adapterPosition.toString(), adItem.doubleclick_id != null
                    )
            }
            // Only a type that parses to DOUBLECLICK takes the banner path. Every other type
            // string, including an unrecognised one, goes to the image branch.
            if (AdData.Type.fromString(adItem.type) == AdData.Type.DOUBLECLICK) {
                if (adItem.doubleclick_id != null) {
                    adImage.hide()
                    // Clearing the container first stops a recycled holder from stacking a banner
                    // from an earlier bind next to the new one. Each bind creates a fresh AdView.
                    adViewContainer.removeAllViews()
                    val adView = AdView(context)
                    adView.adSize = AdSize.BANNER
                    val adUnitId = adItem.doubleclick_id
                    adView.adUnitId = adUnitId
                    // MATCH_PARENT on both axes makes the banner fill the container.
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    adViewContainer.addView(adView, params)
                    val adRequest = AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build()
                    adView.loadAd(adRequest)
                    adViewContainer.show()
                }
            } else {
                // With an empty image_url this branch changes no view visibility and sets no click
                // action.
                if (adItem.image_url.isNotEmpty()) {
                    adImage.show()
                    adViewContainer.hide()
                    Picasso.get().load(adItem.image_url).into(adImage)
                    setCardOnClickAction(View.OnClickListener {
                        // Both the scope id and the app id come from string resources read at
                        // click time.
                        val scopeId = context.resources.getString(com.belravel.mls.skc.R.string.analytics_res_major_home)

                        AnalyticsManager.registerInlineClickEvent(scopeId, null, adItem.id, context.resources.getString(com.belravel.mls.skc.R.string.app_id))

                        // With an empty clickthrough_url the click still records analytics but
                        // opens nothing.
                        if (adItem.clickthrough_url.isNotEmpty()) {
                            val intent: Intent
                            // The prefix test also matches https. Those links open in WebActivity
                            // with the title and the item id passed as extras.
                            if (adItem.clickthrough_url.startsWith("http")) {
                                intent = Intent(context, WebActivity::class.java)
                                intent.putExtra("Web activity extra url", adItem.clickthrough_url)
                                intent.putExtra("Web activity extra title", adItem.title)
                                intent.putExtra("Web activity extra analytics major res", "AD_WEB")
                                intent.putExtra("Web activity extra analytics minor res", adItem.id)
                            } else {
                                // DO_NOT_LAUNCH makes the resolver only build the intent, so the
                                // startActivity call below is what opens it.
                                intent = YCUrlResolver.get().intentForUrl(adItem.clickthrough_url, context, URLResolver.LaunchType.DO_NOT_LAUNCH)
                            }
                            context.startActivity(intent)
                        }
                    })
                }
            }
        }
    }

}
