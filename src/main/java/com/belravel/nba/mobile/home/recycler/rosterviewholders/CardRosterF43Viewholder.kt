/*
 * Shows a card with a row of player icons chosen by the user from a roster, led by an edit button
 * and optionally followed by a link button. bind asks the loader for data when the card has none;
 * otherwise the card is rendered from its RosterData: sponsor logo, then the edit item, then one
 * icon for each cached selected id found among the players. Tapping edit opens the popup directly
 * or, when the TOP_CATEGORY SSO feature still needs login, first registers a login listener on
 * RxBus and then opens the login landing page. The CompositeSubscription that holds that listener
 * is cleared before each registration, after the popup is shown, and on detach.
 */
package com.belravel.nba.mobile.home.recycler.rosterviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.YCLoginCompleteEvent
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.RxBus
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.data.SSOConfigData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.data.RosterData
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.utils.RosterListFavoritingHelper
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

import de.hdodenhof.circleimageview.CircleImageView

import rx.subscriptions.CompositeSubscription

/**
 * loader and editPopup are nullable, and both are called with ?., so when either is absent,
 * loading or showing the popup is skipped without error.
 */
class CardRosterF43Viewholder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    private val editPopup: RedesignCardsListPopup?,
) : BaseViewHolder(itemView) {

    /**
     * Holds the players drawn in the current render, in cached id order. This same list object is
     * handed to the popup, including through a pending login listener, so a later rebind that
     * clears and refills it changes what that listener passes.
     */
    private var currentSelectedCategories: ArrayList<StatisticsPlayer> = ArrayList()
    private val categoriesSelectionHelper = RosterListFavoritingHelper(context)
    /**
     * Holds at most one login listener, because the only add follows a clear on the edit click
     * path.
     */
    private val subscription = CompositeSubscription()


    private val cardTitle: TextView = itemView.findViewById(R.id.card_title)
    private val rosterListContainer: LinearLayout =
        itemView.findViewById(R.id.roster_list_container)
    private val sponsorImage: ImageView = itemView.findViewById(R.id.card_sponsor_image)
    private val cardButton: TextView = itemView.findViewById(R.id.card_button)


    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)
        // A null roster means the data is not loaded yet. The container is not cleared in this
        // branch, so a recycled holder keeps its earlier rows until data is bound.
        if (Card.getRosterItemsCardItems(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getRosterItemsCardItems(card)?.let { bindFavoriteRosterCardData(it, card) }
        }
    }

    fun bindFavoriteRosterCardData(
        rosterListData: RosterData,
        card: ShadowCard,
    ) {
        // The impression analytics label is recomputed from the card's analyticsId on every data
        // bind.
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardImp(
                card.analyticsId,
            ),
        )
        val sponsorLogoUrl = card.style.sponsorLogoUrl
        // isNullOrBlank treats null, empty and whitespace-only URLs alike. Hiding the view in that
        // case stops a recycled holder from showing the previous card's logo.
        if (!sponsorLogoUrl.isNullOrBlank()) {
            sponsorImage.show()
            Glide.with(context).load(card.style.sponsorLogoUrl).into(sponsorImage)
        } else {
            sponsorImage.hide()
        }
        // The container and the selection list are both reset before rebuilding, so repeated binds
        // do not stack duplicate rows. The edit item goes in first, so it sits at index 0.
        rosterListContainer.removeAllViews()
        currentSelectedCategories.clear()
        addEditItem(rosterListData.players, card)
        // The outer loop runs over cached ids, so icons follow the user's order, not the roster's.
        // For example, ids [7, 3] with players [3, 5, 7] give icons 7 then 3. Ids missing from the
        // roster are skipped.
        if (categoriesSelectionHelper.getCachedUserSelectedPlayerIds().size > 0) {
            for (id in categoriesSelectionHelper.getCachedUserSelectedPlayerIds()) {
                for (player in rosterListData.players) {
                    if (player.id == id) {
                        addCategoryItem(player, card)
                        currentSelectedCategories.add(player)
                    }
                }
            }
        }
        // The URL is read from additionalCardData when the button is clicked, not at bind time,
        // and cast to String?.
        if (card.additionalCardData?.containsKey("buttonUrl") == true) {
            cardButton.show()
            // Each bind replaces the listener, so only the latest card's URL is resolved.
            cardButton.setOnClickListener {
                YCUrlResolver.get()
                    ?.resolveUrl(card.additionalCardData["buttonUrl"] as String?, context)
            }
        } else {
            cardButton.hide()
        }
    }

    /**
     * Inflates with attachToRoot false and appends the view explicitly at the end. The child id
     * comes from the mobileapp R class.
     */
    private fun addEditItem(players: ArrayList<StatisticsPlayer>, card: ShadowCard) {
        val view = inflater.inflate(
            R.layout.card_f43_roster_edit_button,
            rosterListContainer,
            false,
        ) as ConstraintLayout
        val editButton = view.findViewById<RelativeLayout>(
            com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_container,
        )
        // The EDIT click is reported to analytics before the branch, so it is logged whether or
        // not login is needed.
        editButton.setOnClickListener {
            cardView.redesignAnalyticsReporter.reportCardClickEvent(
                cardView.major,
                cardView.minor,
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(
                    card.analyticsId,
                    "EDIT",
                ),
                Config.APP_ID,
            )
            // Editing requires login: open the popup once the login completes
            if (BelravelAccountManager.isSSOFeature(SSOConfigData.SSOFeatureType.TOP_CATEGORY.toString()) &&
                !BelravelAccountManager.isFeatureAuthenticated(
                    SSOConfigData.SSOFeatureType.TOP_CATEGORY.toString(),
                )
            ) {
                // Clearing first means repeated taps while logged out leave a single listener, not
                // one popup per tap.
                subscription.clear()
                handleUserSSOLoginEvent(
                    players,
                    currentSelectedCategories,
                    card.style,
                )
                // The landing page is started only after the listener is registered, so a login
                // that completes is already observed.
                context.startActivity(BelravelAccountManager.initLandingPage(
                    context,
                    SSOConfigData.SSOFeatureType.TOP_CATEGORY.toString(),
                    null,
                ))
                BelravelAccountManager.getYinzId()
            } else {
                // Reached when the feature is not SSO-gated or is already authenticated. The style
                // colors are resolved against the current context at click time.
                editPopup?.showEditCategoriesPopup(
                    players,
                    currentSelectedCategories,
                    card.style.getCardBorderColor(context),
                    card.style.getCardBGColor(context),
                    card.style.getCardPrimaryTintColor(context),
                    card.style.getCardPrimaryTextColor(context),
                    card.style.getCardSecondaryTextColor(context),
                    card.style.getCardSecondaryTintColor(context),
                    card.style.getCardTertiaryTintColor(context),
                    card.style.getCardPrimaryTintTextColor(context),
                    adapterPosition,
                    false,
                )
            }
        }
        rosterListContainer.addView(view)
    }

    /**
     * Each item is freshly inflated, so when imageUrl is blank the icon keeps the layout's
     * default, not an image from an earlier bind.
     */
    private fun addCategoryItem(category: StatisticsPlayer, card: ShadowCard) {
        val view = inflater.inflate(
            R.layout.card_f43_roster_item,
            rosterListContainer,
            false,
        ) as ConstraintLayout
        val icon = view.findViewById<CircleImageView>(
            com.belravel.nba.mobileapp.R.id.card_roster_menu_item_icon,
        )
        if (!category.imageUrl.isNullOrBlank()) {
            // The URL is trimmed so surrounding whitespace is not passed to Picasso.
            Picasso.get().load(category.imageUrl.trim()).into(icon)
        }
        icon.setOnClickListener {
            cardView.redesignAnalyticsReporter.reportCardClickEvent(
                cardView.major,
                cardView.minor,
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(
                    card.analyticsId,
                    category.id,
                ),
                Config.APP_ID,
            )
            // A non-blank clickthrough URL takes precedence. Otherwise the player screen is opened
            // for category.id.
            if (category.cardData.clickthroughURL.isNotBlank()) {
                YCUrlResolver.get()?.resolveUrl(category.cardData.clickthroughURL, context)
            } else {
                context.startActivity(
                    PlayerActivity.getIntent(
                        context,
                        category.id,
                    ),
                )
            }
        }

        // Appended after the edit item, which gives the order: edit, then players in cached id
        // order.
        rosterListContainer.addView(view)
    }

    // Shows the edit popup after the user has logged in
    private fun handleUserSSOLoginEvent(
        allCategories: ArrayList<StatisticsPlayer>,
        selectedCategories: ArrayList<StatisticsPlayer>,
        style: Style,
    ) {
        // The handler runs on every YCLoginCompleteEvent until cleared. The clear inside it makes
        // it fire once, but if the popup call throws first, the exception is printed and the
        // listener stays registered. adapterPosition is read when the event arrives, not when the
        // listener is registered.
        subscription.add(
            RxBus.getInstance().register(
                YCLoginCompleteEvent::class.java,
            ) {
                try {
                    editPopup?.showEditCategoriesPopup(
                        allCategories,
                        selectedCategories,
                        style.getCardBorderColor(context),
                        style.getCardBGColor(context),
                        style.getCardPrimaryTintColor(context),
                        style.getCardPrimaryTextColor(context),
                        style.getCardSecondaryTextColor(context),
                        style.getCardSecondaryTintColor(context),
                        style.getCardTertiaryTintColor(context),
                        style.getCardThirdTextColor(context),
                        adapterPosition,
                        false,
                    )
                    subscription.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the pending listener here means a login that finishes after the card leaves the
        // window opens no popup.
        subscription.clear()
    }


    override fun updateCardPrimaryTextColor(color: Int) {
        // Only the title takes the primary text color.
        cardTitle.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        // Both the fill and the border of the button use the tint color.
        cardButton.background = getStyledRectangleDrawable(
            GradientDrawable(),
            color,
            color,
            1,
            50,
        )
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        // Sets the button's text color, drawn over the tinted background set above.
        cardButton.setTextColor(color)
    }


}
