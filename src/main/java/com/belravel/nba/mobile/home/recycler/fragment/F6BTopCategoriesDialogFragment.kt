/*
 * Shows a popup grid of all top categories, where the user can mark up to five as favourites, save
 * the choice and ask a card to refresh. newInstance packs the category list, colours and card
 * position into the arguments bundle. onCreate unpacks them and seeds the starting selection from
 * the helper's cached user choice or, failing that, its defaults for a count of 5. onViewCreated
 * builds rows of five category tiles, and each tap toggles membership in
 * currentSelectedCategoriesMap, capped at five. The accept button compares that map with the
 * opening selection, and reset compares the opening selection with the defaults, by id; only on a
 * difference do they report, cache and post a CardRefreshEvent before dismissing.
 */
package com.belravel.nba.mobile.home.recycler.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment

import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.CardRefreshEvent
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsManager
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsReporter
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem
import com.belravel.nba.mobile.home.recycler.utils.TopCategoriesCardOperationsHelper
import com.belravel.nba.mobile.util.config.Config

class F6BTopCategoriesDialogFragment: DialogFragment() {

    companion object {
        /**
         * Log tag for the DLog messages written in onCreate.
         */
        private val TAG = "Top Categories popup"
        // Argument bundle keys
        private val KEY_ALL_CATEGORIES = "all categories"
        private val KEY_CURRENT_SELECTED_CATEGORIES = "currently selected categories"
        private val KEY_BORDER_COLOR = "border_color"
        private val KEY_BG_COLOR = "BG_color"
        private val KEY_TINT_COLOR = "tint_color"
        private val KEY_PRIMARY_TEXT_COLOR = "primary_text_color"
        private val KEY_SECONDARY_TEXT_COLOR = "secondary_text_color"
        private val KEY_TERTIARY_TEXT_COLOR = "tertiary_text_color"
        private val KEY_SECONDARY_TINT_COLOR = "secondary_tint_color"
        private val KEY_TERTIARY_TINT_COLOR = "tertiary_tint_color"
        private val KEY_CARD_POSITION = "card position"

        /**
         * Builds the dialog with everything it needs in its arguments bundle, so the values
         * survive fragment re-creation; the colours are plain ints read back in onCreate. The
         * passed current selection is stored under its key, but onCreate takes the starting
         * selection from the helper's cache or defaults instead.
         */
        @JvmStatic
        fun newInstance(allCategories: ArrayList<TopCategoriesCardItem>, currentSelectedCategories: ArrayList<TopCategoriesCardItem>, borderColor: Int, backgroundColor: Int, tintColor: Int, primaryTextColor: Int, secondaryTextColor: Int, secondaryTintColor: Int, tertiaryTintColor: Int, tertiaryTextColor: Int, cardPosition: Int): F6BTopCategoriesDialogFragment {
            return F6BTopCategoriesDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_ALL_CATEGORIES, allCategories)
                    putParcelableArrayList(KEY_CURRENT_SELECTED_CATEGORIES, currentSelectedCategories)
                    putInt(KEY_BG_COLOR, backgroundColor)
                    putInt(KEY_BORDER_COLOR, borderColor)
                    putInt(KEY_TINT_COLOR, tintColor)
                    putInt(KEY_PRIMARY_TEXT_COLOR, primaryTextColor)
                    putInt(KEY_SECONDARY_TEXT_COLOR, secondaryTextColor)
                    putInt(KEY_SECONDARY_TINT_COLOR, secondaryTintColor)
                    putInt(KEY_TERTIARY_TINT_COLOR, tertiaryTintColor)
                    putInt(KEY_CARD_POSITION, cardPosition)
                    putInt(KEY_TERTIARY_TEXT_COLOR, tertiaryTextColor)
                }
            }
        }
    }

    //Helper class to ease routine popup operations
    private lateinit var helper : TopCategoriesCardOperationsHelper
    private lateinit var reporter : RedesignAnalyticsReporter
    private lateinit var allCategories : ArrayList<TopCategoriesCardItem>
    /**
     * Snapshot of the selection when the popup opened; the accept button compares against it to
     * tell whether the user changed anything.
     */
    private lateinit var currentSelectedCategories : ArrayList<TopCategoriesCardItem>
    /**
     * Live selection keyed by category id and edited by tile taps; its size enforces the five-item
     * cap, and its values become the list that gets saved.
     */
    private lateinit var currentSelectedCategoriesMap : HashMap<String, TopCategoriesCardItem>
    /**
     * Passed unchanged into CardRefreshEvent, so subscribers know which card position the popup
     * belongs to.
     */
    private var cardPosition : Int = 0

    private var borderColor : Int = 0
    private var BGColor : Int = 0
    private var tintColor : Int = 0
    private var primaryTextColor : Int = 0
    private var secondaryTextColor : Int = 0
    private var tertiaryTextColor : Int = 0
    private var secondaryTintColor : Int = 0
    private var tertiaryTintColor : Int = 0

    private lateinit var fragmentContainer : ViewGroup
    private lateinit var categoriesContainer : ViewGroup
    private lateinit var inflater: LayoutInflater
    private lateinit var resetButton : ViewGroup
    private lateinit var acceptButton : ViewGroup

    private lateinit var title : TextView
    private lateinit var resetButtonText : TextView
    private lateinit var acceptButtonText : TextView

    /**
     * All field setup happens inside args?.let, so the lateinit fields are assigned only when
     * arguments exist, as they do when the dialog is built through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        val args = arguments
        args?.let {
            helper = TopCategoriesCardOperationsHelper(context)
            // The analytics manager object is used through its reporter interface for the
            // selection reports sent from the buttons.
            reporter = RedesignAnalyticsManager as RedesignAnalyticsReporter

            // The non-null assertion makes a missing category list fail here, at creation, rather
            // than later when the grid is drawn.
            allCategories = it.getParcelableArrayList<TopCategoriesCardItem>(KEY_ALL_CATEGORIES)!!

            borderColor = it.getInt(KEY_BORDER_COLOR)
            BGColor = it.getInt(KEY_BG_COLOR)
            tintColor = it.getInt(KEY_TINT_COLOR)
            primaryTextColor = it.getInt(KEY_PRIMARY_TEXT_COLOR)
            secondaryTextColor = it.getInt(KEY_SECONDARY_TEXT_COLOR)
            tertiaryTextColor = it.getInt(KEY_TERTIARY_TEXT_COLOR)
            secondaryTintColor = it.getInt(KEY_SECONDARY_TINT_COLOR)
            tertiaryTintColor  = it.getInt(KEY_TERTIARY_TINT_COLOR)

            cardPosition = it.getInt(KEY_CARD_POSITION)
            currentSelectedCategories = ArrayList<TopCategoriesCardItem>()
            currentSelectedCategoriesMap = HashMap<String, TopCategoriesCardItem>()

            // A non-empty cache wins. An empty one means there is no saved choice, so the helper's
            // defaults for a count of 5, drawn from allCategories, become the starting selection.
            if (TopCategoriesCardOperationsHelper(context).cachedUserSelectedCategories.size > 0) {
                DLog.v(TAG, "Cached category selections available for this user")
                for(category in TopCategoriesCardOperationsHelper(context).cachedUserSelectedCategories) currentSelectedCategories.add(category)
            } else {
                DLog.v(TAG, "Cached category selections not available for this user, showing default categories")
                val defaultCategories = TopCategoriesCardOperationsHelper(context).getDefaultNCategories(allCategories, 5)
                for(category in defaultCategories) currentSelectedCategories.add(category)
            }

            // The starting list is turned into string-keyed entries that the tile code looks up by
            // category.id. The is-check copies only entries whose value is a
            // TopCategoriesCardItem, so the map starts out holding the opening selection.
            for (entry in helper.constructMapFromList(currentSelectedCategories)) {
                if (entry.value is TopCategoriesCardItem) {
                    currentSelectedCategoriesMap[entry.key] = entry.value as TopCategoriesCardItem
                }
            }
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Only finds and stores views; colours and content are applied in onViewCreated once the view
     * exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.top_categories_dialog_fragment, container, false)
        fragmentContainer = view.findViewById<LinearLayout>(com.belravel.nba.mobileapp.R.id.top_categories_dialog_fragment)
        title = view.findViewById(com.belravel.nba.mobileapp.R.id.top_categories_dialog_fragment_header)
        categoriesContainer = view.findViewById<LinearLayout>(com.belravel.nba.mobileapp.R.id.top_categories_dialog_fragment_categories_container)
        resetButton = view.findViewById<RelativeLayout>(com.belravel.nba.mobileapp.R.id.top_categories_dialog_fragment_default_button)
        acceptButton = view.findViewById<RelativeLayout>(com.belravel.nba.mobileapp.R.id.top_categories_dialog_fragment_accept_button)
        resetButtonText = view.findViewById(com.belravel.nba.mobileapp.R.id.top_categories_dialog_fragment_default_button_text)
        acceptButtonText = view.findViewById(com.belravel.nba.mobileapp.R.id.top_categories_dialog_fragment_accept_button_text)

        // Kept so onViewCreated can inflate one tile per category.
        this.inflater = inflater

        return view
    }

    /**
     * Rebuilds the whole grid from allCategories each time the view is created, so every tile's
     * starting state comes from currentSelectedCategoriesMap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The popup's outer container gets a rectangle drawable styled from tertiaryTintColor.
        fragmentContainer.background = GradientDrawable().getStyledRectangleDrawable(tertiaryTintColor, tertiaryTintColor, 2, 0)

        // Clears any tiles left in the container so rows are not added twice.
        categoriesContainer.removeAllViews()

        //Each row on this popup should contain 5 elements, in our case
        var row : LinearLayout? = null
        // Counts the tiles placed so far, and a new row starts whenever the count is a multiple of
        // 5. For 12 categories, rows begin at counts 0, 5 and 10, giving rows of 5, 5 and 2 tiles.
        var categoryItemCount = 0
        //Populate the popup's list of category item elements
        for(category in allCategories) {
            //Start a new horizontal row every 5 items
            if(categoryItemCount % 5 == 0) {
                row = LinearLayout(context)
                row.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = UiUtils.dpToPixels(10)
                }
                row.orientation = LinearLayout.HORIZONTAL
                categoriesContainer.addView(row)
            }

            // Inflated against categoriesContainer with attach set to false, only to resolve
            // layout params; the tile is added to the current row further down.
            val element = inflater.inflate(R.layout.card_f6_category_item, categoriesContainer, false) as ConstraintLayout
            val categoryItemIcon = element.findViewById<ImageView>(com.belravel.nba.mobileapp.R.id.card_top_5_menu_item_icon)
            val categoryItemName = element.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.card_top_5_menu_item_name)
            categoryItemName.text = category.title
            // Blank or null URLs skip loading and leave the icon as the layout defines it; other
            // URLs are trimmed before Picasso loads them.
            if(!category.imageURL.isNullOrBlank()) {
                Picasso.get().load(category.imageURL.trim()).into(categoryItemIcon)
            }

            //Swap icon and text with tinted colors already for user favorite categories
            if(currentSelectedCategoriesMap.containsKey(category.id)) {
                categoryItemName.setTextColor(tintColor)
                ImageViewCompat.setImageTintList(categoryItemIcon, ColorStateList.valueOf(tertiaryTintColor))
                categoryItemIcon.background = GradientDrawable().getStyledRectangleDrawable(tintColor, tintColor, 0, 50)
                // The tag holds the tile's selected state as a Boolean; the click listener reads
                // and flips it instead of querying the map.
                element.tag = true
            }
            //Regular colors for categories that are not selected
            else {
                categoryItemName.setTextColor(primaryTextColor)
                ImageViewCompat.setImageTintList(categoryItemIcon, ColorStateList.valueOf(primaryTextColor))
                categoryItemIcon.background = GradientDrawable().getStyledRectangleDrawable(secondaryTextColor, secondaryTextColor, 0, 50)
                element.tag = false
            }

            // Each listener captures its own category and views. Tapping a selected tile always
            // deselects it, while tapping an unselected one selects it only if fewer than 5 are
            // chosen. With 5 selected, a sixth tap does nothing until one is cleared.
            element.setOnClickListener{ clickedCategoryElement ->
                //Revert to regular colors if the item is currently selected
                if(clickedCategoryElement.tag as Boolean) {
                    categoryItemName.setTextColor(primaryTextColor)
                    ImageViewCompat.setImageTintList(categoryItemIcon, ColorStateList.valueOf(primaryTextColor))
                    categoryItemIcon.background = GradientDrawable().getStyledRectangleDrawable(secondaryTextColor, secondaryTextColor, 0, 50)
                    clickedCategoryElement.tag = false
                    // Removing by id keeps the map size equal to the number of tiles tagged true.
                    currentSelectedCategoriesMap.remove(category.id)
                }
                //Tint the item if it is not selected (only if fewer than 5 items are selected already)
                else if(!(currentSelectedCategoriesMap.size >= 5)) {
                    categoryItemName.setTextColor(tintColor)
                    ImageViewCompat.setImageTintList(categoryItemIcon, ColorStateList.valueOf(tertiaryTintColor))
                    categoryItemIcon.background = GradientDrawable().getStyledRectangleDrawable(tintColor, tintColor, 0, 50)
                    clickedCategoryElement.tag = true
                    currentSelectedCategoriesMap.put(category.id, category)
                }
            }

            // row is always set by this point, because the first pass, with a count of 0, creates
            // one.
            row!!.addView(element)
            categoryItemCount++
        }

        // Footer label colours come from the passed-in tertiary text and tint colours.
        resetButtonText.setTextColor(tertiaryTextColor)
        acceptButtonText.setTextColor(tertiaryTintColor)

        //Define popup's footer bottom button operations
        acceptButton.setOnClickListener { clickedAcceptButton ->
            var currentSelectedCategoriesListTypeMap : ArrayList<TopCategoriesCardItem>? = ArrayList<TopCategoriesCardItem>(currentSelectedCategoriesMap.values)
            // Compares the opening selection with the edited one by id only. When they match,
            // nothing is reported or cached and the popup just closes.
            if(!helper.areEqual(currentSelectedCategories, currentSelectedCategoriesListTypeMap, { first: TopCategoriesCardItem, second: TopCategoriesCardItem -> first.id == second.id })) {

                // An empty selection is never saved; the defaults are reported and cached in its
                // place.
                if(currentSelectedCategoriesListTypeMap!!.size > 0) {
                    reporter.reportCurrSelectedCategories(currentSelectedCategoriesListTypeMap!!, Config.APP_ID)
                    helper.cacheUserSelectedCategories(currentSelectedCategoriesListTypeMap!!)
                }
                // If user deselected all categories, we are caching default
                else {
                    reporter.reportCurrSelectedCategories(helper.getDefaultNCategories(allCategories!!, 5), Config.APP_ID)
                    helper.cacheUserSelectedCategories(helper.getDefaultNCategories(allCategories!!, 5))
                }
                // Posted only when something was saved, and it carries cardPosition.
                RxBus.getInstance().post(CardRefreshEvent(cardPosition))
            }
            // Dismisses on every tap, whether or not anything changed.
            this.dismiss()
        }

        // Reset compares the defaults with the opening selection. If they already match, it closes
        // without saving; otherwise it reports and caches the defaults and posts the refresh event.
        resetButton!!.setOnClickListener { clickedResetButton ->
            if(!helper.areEqual(helper.getDefaultNCategories(allCategories!!, 5), currentSelectedCategories, { first: TopCategoriesCardItem, second: TopCategoriesCardItem -> first.id == second.id })) {
                reporter.reportCurrSelectedCategories(helper.getDefaultNCategories(allCategories!!, 5), Config.APP_ID)
                helper.cacheUserSelectedCategories(helper.getDefaultNCategories(allCategories!!, 5))
                RxBus.getInstance().post(CardRefreshEvent(cardPosition))
            }
            this.dismiss()
        }
        // The button backgrounds are set last, after the listeners, from the tint and text colours
        // passed in.
        resetButton.background = GradientDrawable().getStyledRectangleDrawable(tertiaryTintColor, tertiaryTextColor, 2, 0)
        acceptButton.background = GradientDrawable().getStyledRectangleDrawable(tintColor, tintColor, 0, 0)
    }
}
