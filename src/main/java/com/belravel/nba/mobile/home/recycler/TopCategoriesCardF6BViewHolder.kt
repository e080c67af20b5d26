/*
 * Renders a home-screen card that shows a row of category shortcuts followed by an edit button.
 * bind either asks the loader to fetch the card's category data or passes existing data to
 * bindTopCategoriesCardData, which rebuilds the container from the user's cached selection or from
 * defaults picked by the helper. Tapping edit opens the edit popup directly. If the card's feature
 * needs an SSO login the user lacks, the tap instead starts the login screen and registers a
 * login-complete bus listener that opens the popup afterwards. The CompositeSubscription holds
 * that pending listener and is cleared when the login completes, when edit is tapped again and
 * when the view detaches.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat

import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.YCLoginCompleteEvent
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.UiUtils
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
 * loader and editPopup are both optional. Without a loader, a card with no data shows no items.
 * Without a popup, tapping edit only reports analytics or starts the login flow.
 */
class TopCategoriesCardF6BViewHolder(itemView: View,
                                         loader: RecyclerViewDataLoader?,
                                         editPopup: RedesignCardsListPopup?) : BaseViewHolder(itemView) {

    private val loader: RecyclerViewDataLoader?
    private val editPopup: RedesignCardsListPopup?
    private var currentSelectedCategories = ArrayList<TopCategoriesCardItem>()
    /**
     * Holds the user's cached category selection and a flag recording whether the default
     * categories have already been reported to analytics.
     */
    private val categoriesSelectionHelper = TopCategoriesCardOperationsHelper(context)
    /**
     * Holds at most one login listener, because it is cleared before each new registration.
     */
    private val subscription = CompositeSubscription()

    init {
        this.loader = loader
        this.editPopup = editPopup
    }

    override fun bind(card: ShadowCard) {
        val style = card.style

        // Styling is applied before checking for data, so the card's colors update even while its
        // content is still loading.
        updateStyling(style)

        var categoryData = Card.getTopCategoriesCardItems(card)
        // Null means the categories have not been fetched yet. The loader is given this card and
        // its adapter position, and no rows are drawn until bind runs again with data.
        if (categoryData == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            categoryData = Card.getTopCategoriesCardItems(card)
            if(categoryData != null)
                bindTopCategoriesCardData(categoryData, card)
        }
    }

    fun bindTopCategoriesCardData(categoryData: TopCategoriesCardItems, card: ShadowCard) {
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinorForTopCategoryCardImp(card.analyticsId))
        // The holder is recycled, so old rows and the previous selection must be cleared first.
        // Otherwise each bind would append a second set of rows.
        container?.removeAllViews()
        currentSelectedCategories.clear()

        // A non-empty cached selection always wins over the card's data. The helper's defaults are
        // used only when the user has saved nothing.
        if (categoriesSelectionHelper.cachedUserSelectedCategories.size > 0) {
            for (category in categoriesSelectionHelper.cachedUserSelectedCategories) {
                addCategoryItem(category, card)
                currentSelectedCategories.add(category)
            }
        } else {
            // For example, if the card lists 8 categories and nothing is cached, the helper
            // returns 5 of them, and five rows plus the edit button are added.
            val defaultCategories = categoriesSelectionHelper.getDefaultNCategories(categoryData.categories, 5)
            for (obj in defaultCategories) {
                // Entries that are not TopCategoriesCardItem are skipped and do not count toward
                // the shown selection.
                if (obj is TopCategoriesCardItem) {
                    addCategoryItem(obj, card)
                    currentSelectedCategories.add(obj)
                }
            }
        }

        // The helper keeps the reported flag, so the initial selection is sent to analytics once
        // and later binds skip this step.
        if (!categoriesSelectionHelper.defaultCategoriesReported()) {
            cardView.redesignAnalyticsReporter.reportCurrSelectedCategories(currentSelectedCategories, Config.APP_ID)
            categoriesSelectionHelper.setDefaultCategoriesReported(true)
        }

        // The edit item is added after all category rows, so it always ends the row.
        val editItem = inflater.inflate(R.layout.card_top_categories_edit_menu_item, container, false) as ConstraintLayout
        val editText = editItem.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_text)
        val editTitle = editItem.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_title);
        val contEdit = editItem.findViewById<RelativeLayout>(com.belravel.nba.mobileapp.R.id.card_top_5_edit_item_container)
        contEdit.background = GradientDrawable().getStyledRectangleDrawable(card.style.getCardSecondaryTintColor(context), card.style.getCardBorderColor(context), 1, 50)
        editText.setTextColor(card.style.getCardPrimaryTintColor(context))
        editTitle.setTextColor(card.style.getCardSecondaryTintColor(context))
        contEdit.setOnClickListener {
            cardView.redesignAnalyticsReporter
                .reportCardClickEvent(cardView.major,
                    cardView.minor,
                    cardView.redesignAnalyticsReporter
                        .buildAnalyticsTypeMinorForTopCategoryCardClick(card.analyticsId,"EDIT"),
                    Config.APP_ID)
            // A card with no authFeatureID gets an empty string here, which sends the tap straight
            // to the popup branch below.
            val authFeatureID = if (!card.parameters?.authFeatureID.isNullOrEmpty()) card.parameters?.authFeatureID else ""
            if (!authFeatureID.isNullOrEmpty() && BelravelAccountManager.isSSOFeature(authFeatureID)
                && !BelravelAccountManager.isFeatureAuthenticated(authFeatureID)
            ) {
                //avoid binding multiple login status change events.
                subscription.clear()
                // The listener is registered before the login screen launches, so it is already in
                // place when the login-complete event is posted.
                handleUserSSOLoginEvent(categoryData.categories, currentSelectedCategories
                   , card.style)
                val intent =
                    BelravelAccountManager.initLandingPage(context, authFeatureID, null)
                context.startActivity(intent)
                BelravelAccountManager.getYinzId()
            } else if (editPopup != null) {
                editPopup.showEditCategoriesPopup(
                    categoryData.categories,
                    currentSelectedCategories,
                    card.style.getCardBorderColor(context), card.style.getCardBGColor(context),
                    card.style.getCardPrimaryTintColor(context), card.style.getCardPrimaryTextColor(
                        context
                    ), card.style.getCardSecondaryTextColor(context),
                    card.style.getCardSecondaryTintColor(context), card.style.getCardTertiaryTintColor(context),
                    card.style.getCardThirdTextColor(context), adapterPosition, true
                )
            }
        }
        container?.addView(editItem)
    }

    /**
     * Inflates one category row, colors its label, loads its icon and sets up its tap action, then
     * appends the row to the container.
     */
    private fun addCategoryItem(category: TopCategoriesCardItem, card: ShadowCard) {

        val itemView = inflater.inflate(R.layout.card_f6_category_item, container, false)  as ConstraintLayout
        val itemIcon = itemView.findViewById<ImageView>(com.belravel.nba.mobileapp.R.id.card_top_5_menu_item_icon)
        val itemName = itemView.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_top_5_menu_item_name)

        itemName.text = category.title
        itemName.setTextColor(card.style.getCardSecondaryTintColor(context))

        // The icon's image, tint and rounded background are set only for a non-blank URL.
        // Otherwise the ImageView keeps whatever the layout defines.
        if(!category.imageURL.isNullOrBlank()) {
            Picasso.get().load(category.imageURL.trim()).into(itemIcon)

            ImageViewCompat.setImageTintList(itemIcon,
                ColorStateList.valueOf(card.style.getCardPrimaryTextColor(context)));

            itemIcon.background = GradientDrawable().getStyledRectangleDrawable(
                card.style.getCardSecondaryTintColor(context), card.style.getCardBorderColor(context), 1, 50)
        }

        itemView.setOnClickListener {
            // A category with an empty url ignores taps entirely, with no analytics event either.
            if (!TextUtils.isEmpty(category.url)) {
                cardView.redesignAnalyticsReporter
                    .reportCardClickEvent(cardView.major,
                        cardView.minor,
                        cardView.redesignAnalyticsReporter
                            .buildAnalyticsTypeMinorForTopCategoryCardClick(card.analyticsId,category.title),
                        Config.APP_ID)
                // If no resolver instance is available, the tap is still reported to analytics but
                // nothing is opened.
                YCUrlResolver.get()?.resolveUrl(category.url, context)
            }
        }
        container?.addView(itemView)
    }

    /**
     * Arms a one-shot listener so that the first login-complete event after an SSO prompt opens
     * the edit popup with the same lists and style as the tap that started the login.
     */
    private fun handleUserSSOLoginEvent(allCategories: ArrayList<TopCategoriesCardItem>, selectedCategories: ArrayList<TopCategoriesCardItem>,
                                        style: Style) {
        subscription.add(RxBus.getInstance().register(YCLoginCompleteEvent::class.java) {
            try {
                editPopup?.showEditCategoriesPopup(
                    allCategories,
                    selectedCategories,
                    style.getCardBorderColor(context), style.getCardBGColor(context),
                    style.getCardPrimaryTintColor(context), style.getCardPrimaryTextColor(
                        context
                    ), style.getCardSecondaryTextColor(context),
                    style.getCardSecondaryTintColor(context), style.getCardTertiaryTintColor(context),
                    style.getCardThirdTextColor(context), adapterPosition, true
                )
                // Clearing right after showing the popup means a later login event does not open
                // it again.
                subscription.clear()
            } catch (e: Exception) {
                // Exceptions thrown while showing the popup are printed and not rethrown, so the
                // bus callback never fails.
                e.printStackTrace()
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the pending listener here keeps a login that finishes after the card leaves the
        // screen from opening the popup for a detached holder.
        subscription.clear()

    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // The cast requires this holder's root view to be a CardView. Its corner radius is
        // converted from dp to pixels, while the container's drawable uses cardBGColor for both
        // fill and stroke.
        val cardRoot = itemView as CardView
        cardRoot.radius = UiUtils.dpToPixels(borderRadius).toFloat()
        container?.background = GradientDrawable().getStyledRectangleDrawable(cardBGColor, cardBGColor, 1, borderRadius)
    }
}
