/*
 * Renders a home-screen card as a row of category shortcuts followed by an "Edit" tile, using the
 * card's style colours throughout. bind either asks the loader for data or calls
 * bindTopCategoriesCardData, which picks the categories to show, adds one view per category
 * through addCategoryItem, and then appends the edit tile. Tapping the edit tile opens the edit
 * popup. If the card is tied to an SSO feature the user has not authenticated, it first registers
 * a one-shot login listener through handleUserSSOLoginEvent and then starts the login landing
 * page. The shared CompositeSubscription holds that pending listener until login completes or the
 * view detaches.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat

import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.YCLoginCompleteEvent
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.util.RxBus
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems
import com.belravel.nba.mobile.home.recycler.utils.TopCategoriesCardOperationsHelper
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

import rx.subscriptions.CompositeSubscription

/**
 * ViewHolder of the f6 top categories card showing the current selected categories to the user.
 * User can click each individual category - which leads to execute the url links of the category.
 * User can click the "edit" option which opens as dialog for user to edit the current selected list
 * of categories.
 */
class TopCategoriesCardF6ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    private val editPopup: RedesignCardsListPopup?
) : BaseViewHolder(itemView) {

    /** Current selected categories by the user **/
    private var currentSelectedCategories = arrayListOf<TopCategoriesCardItem>()

    /** a manager for the categories list **/
    private val categoriesSelectionHelper = TopCategoriesCardOperationsHelper(context)

    /** a composite subscription **/
    private val subscription = CompositeSubscription()

    /**
     * Styling is applied before the data check, so a card still waiting for data already shows its
     * colours.
     */
    override fun bind(card: ShadowCard) {
        val cardStyle = card.style
        updateStyling(cardStyle)
        // When the card has no category data yet, the loader is asked to fetch it for this card
        // and adapter position, and no rows are drawn in this pass.
        if (Card.getTopCategoriesCardItems(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getTopCategoriesCardItems(card)?.let { bindTopCategoriesCardData(it, card) }
        }
    }

    /**
     * Builds the card contents from the category data: first the selected category rows, then the
     * edit tile, all inside container.
     */
    fun bindTopCategoriesCardData(
        categoryData: TopCategoriesCardItems,
        card: ShadowCard
    ) {
        // Replaces the analytics minor type with the top-category-card impression value built from
        // the card's analytics id.
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardImp(card.analyticsId)
        )

        // Clears the previously inflated rows and selection so a rebind does not stack duplicates.
        container?.removeAllViews()
        currentSelectedCategories.clear()

        // get user selected saved categories list and add the titles
        // to the edit categories card
        if (categoriesSelectionHelper.cachedUserSelectedCategories.size > 0) {
            // A non-empty cached user selection always takes priority over defaults, and the order
            // of the cache becomes the order of the rows.
            categoriesSelectionHelper.cachedUserSelectedCategories.forEach {
                addCategoryItem(
                    it,
                    card
                )
                currentSelectedCategories.add(it)
            }
        } else {
            // if not, take the default first 5 categories
            categoriesSelectionHelper.getDefaultNCategories(categoryData.categories, 5).forEach {
                // Entries that are not TopCategoriesCardItem are skipped, so fewer than five rows
                // can appear even when five entries come back.
                if (it is TopCategoriesCardItem) {
                    addCategoryItem(
                        it,
                        card
                    )
                    currentSelectedCategories.add(it)
                }
            }
        }

        // The helper's flag limits this selection report to binds where it is still false. Once
        // set, later binds skip the report.
        if (!categoriesSelectionHelper.defaultCategoriesReported()) {
            cardView.redesignAnalyticsReporter.reportCurrSelectedCategories(
                currentSelectedCategories,
                Config.APP_ID
            )
            categoriesSelectionHelper.setDefaultCategoriesReported(true)
        }

        // add edit view
        val editView = inflater.inflate(
            R.layout.card_top_categories_edit_menu_item,
            container, false
        ) as ConstraintLayout

        // These ids come from the com.belravel.nba.mobileapp R class, while the layout comes from
        // com.belravel.mls.skc.R.
        val title = editView.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_text)
        val editText = editView.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_title)
        val editItem = editView.findViewById<RelativeLayout>(com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_container)

        // Gives the edit tile a rounded rectangle with the card background fill, the card border
        // colour, a border width argument of 1 and a radius argument of 50.
        editItem.background = GradientDrawable().getStyledRectangleDrawable(
            card.style.getCardBGColor(context),
            card.style.getCardBorderColor(context),
            1, 50
        )

        title.setTextColor(card.style.getCardPrimaryTintColor(context))
        editText.setTextColor(card.style.getCardPrimaryTextColor(context))

        // Every tap is reported as an "EDIT" click before deciding between login and the popup.
        editItem.setOnClickListener {
            cardView.redesignAnalyticsReporter.reportCardClickEvent(
                cardView.major, cardView.minor,
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(
                    card.analyticsId, "EDIT"
                ), Config.APP_ID
            )

            var isSSOCard = false
            // A missing authFeatureID becomes an empty string, which makes the card non-SSO. For
            // example, null leads straight to the popup.
            var featureName = card.parameters?.authFeatureID ?: ""

            // if this is a sso feature handle the edit action based on authentication state
            if (featureName.isNotEmpty() && BelravelAccountManager.isSSOFeature(featureName)) {
                isSSOCard = true
            }

            // Login is required only when the card's feature is an SSO feature and that feature is
            // not yet authenticated. Otherwise the popup opens at once.
            if (isSSOCard && featureName.isNotEmpty() && !BelravelAccountManager.isFeatureAuthenticated(
                    featureName
                )
            ) {
                // Clearing first keeps at most one login listener pending, even if the user taps
                // edit several times before logging in.
                subscription.clear()

                // The listener is registered before the landing page starts, so the completion
                // event cannot arrive before anything is listening.
                handleUserSSOLoginEvent(
                    categoryData.categories,
                    currentSelectedCategories,
                    card.style
                )

                val intent: Intent =
                    BelravelAccountManager.initLandingPage(context, featureName, null)
                context.startActivity(intent)

                BelravelAccountManager.getYinzId()
            } else {
                // The same currentSelectedCategories list object is passed as the current
                // selection, together with the full category list and eight style colours.
                editPopup?.showEditCategoriesPopup(
                    categoryData.categories,
                    currentSelectedCategories,
                    card.style.getCardBorderColor(context),
                    card.style.getCardBGColor(context),
                    card.style.getCardPrimaryTintColor(context),
                    card.style.getCardPrimaryTextColor(context),
                    card.style.getCardSecondaryTextColor(context),
                    card.style.getCardSecondaryTintColor(context),
                    card.style.getCardTertiaryTintColor(context),
                    card.style.getCardThirdTextColor(context),
                    adapterPosition,
                    false
                )
            }
        }

        container?.addView(editView)
    }

    /**
     * Resolve item url - and Add the category to the card
     */
    private fun addCategoryItem(category: TopCategoriesCardItem, card: ShadowCard) {

        // Inflates one category row (title plus icon) that is later appended to container in call
        // order.
        val item = inflater.inflate(
            R.layout.card_f6_category_item,
            container, false
        ) as ConstraintLayout

        val iconImage = item.findViewById<ImageView>(com.belravel.nba.mobileapp.R.id.card_top_5_menu_item_icon)
        val categoryTitle = item.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_top_5_menu_item_name)

        categoryTitle.text = category.title
        categoryTitle.setTextColor(card.style.getCardPrimaryTextColor(context))

        // The icon is loaded, tinted with the primary text colour and given a rounded background
        // only when imageURL has non-whitespace text. It is trimmed before Picasso loads it.
        if (!category.imageURL.isNullOrBlank()) {
            Picasso.get().load(category.imageURL.trim()).into(iconImage)
            ImageViewCompat.setImageTintList(
                iconImage,
                ColorStateList.valueOf(card.style.getCardPrimaryTextColor(context))
            )
            iconImage.background = GradientDrawable().getStyledRectangleDrawable(
                card.style.getCardBGColor(context), card.style.getCardBorderColor(context), 1, 50
            )
        }

        // Taps on a category with a null or empty url do nothing: there is no analytics event and
        // no navigation.
        item.setOnClickListener {
            if (!category.url.isNullOrEmpty()) {
                cardView.redesignAnalyticsReporter.reportCardClickEvent(
                    cardView.major, cardView.minor,
                    cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardClick(
                        card.analyticsId, category.title
                    ), Config.APP_ID
                )
                // The url is resolved only if YCUrlResolver.get() returns a resolver. A null
                // resolver leaves the tap with no navigation after the click was reported.
                YCUrlResolver.get()?.resolveUrl(category.url, context)
            }
        }

        container?.addView(item)
    }

    /**
     * Wait for the login to complete and show the edit items popup for user to edit
     * their home screen f6 category cards.
     */
    private fun handleUserSSOLoginEvent(
        allCategories: kotlin.collections.ArrayList<TopCategoriesCardItem>,
        selectedCategories: kotlin.collections.ArrayList<TopCategoriesCardItem>,
        style: Style
    ) {
        // The listener captures the lists and style from the moment of the tap but reads
        // adapterPosition when the login event arrives.
        subscription.add(
            RxBus.getInstance().register(YCLoginCompleteEvent::class.java) { event ->
                try {
                    editPopup?.showEditCategoriesPopup(
                        allCategories, selectedCategories,
                        style.getCardBorderColor(context),
                        style.getCardBGColor(context),
                        style.getCardPrimaryTintColor(context),
                        style.getCardPrimaryTextColor(context),
                        style.getCardSecondaryTextColor(context),
                        style.getCardSecondaryTintColor(context),
                        style.getCardTertiaryTintColor(context),
                        style.getCardThirdTextColor(context),
                        adapterPosition, false
                    )
                    // Clearing after showing the popup makes the listener fire once. Any exception
                    // while showing it is printed rather than propagated.
                    subscription.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )
    }

    /**
     * Detaching drops any pending login listener, so a login that finishes after detach opens no
     * popup.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription.clear()
    }
}
