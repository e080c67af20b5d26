/*
 * Shows a dialog in which the user picks up to five categories from a full list passed in the
 * fragment arguments, then saves the choice and asks a card to refresh. The static factory packs
 * the category list, colours and a card position into a Bundle. onCreate unpacks them and seeds
 * the selection from the helper's cached picks, or from its default five when none are cached.
 * onCreateView only looks up views, and onViewCreated builds rows of category tiles and wires the
 * buttons. The id-keyed map is the live selection shared by every tile listener and both buttons;
 * accept and reset save a list and post a CardRefreshEvent only when something changed, and always
 * dismiss.
 */
package com.belravel.nba.mobile.home.recycler.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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

/**
 * Dialog fragment listing all the available categories, with the categories currently tracked highlighted.
 * The user can swap in/out any of such categories (up to 5), or turn back to the default categories.
 */
class TopCategoriesDialogFragment : DialogFragment() {

    /**
     * Full list from the arguments; its order sets the order of the tiles and how they split into
     * rows in onViewCreated.
     */
    private lateinit var allCategories: ArrayList<TopCategoriesCardItem>
    /**
     * Selection as it stood when the dialog opened and not edited afterwards; the accept button
     * compares the edited map against it to decide whether anything must be saved.
     */
    private lateinit var currentSelectedCategories: ArrayList<TopCategoriesCardItem>
    /**
     * Live selection keyed by category id and edited by tile clicks; its size enforces the limit
     * of five, and an id present here is what makes a tile start out drawn as selected.
     */
    private lateinit var currentSelectedCategoriesMap: HashMap<String, TopCategoriesCardItem>
    /**
     * Kept from onCreateView so tile layouts can be inflated later in onViewCreated.
     */
    private lateinit var inflater: LayoutInflater
    /**
     * Colour for the panel and reset button styling, and the shape colour behind unselected icons.
     */
    private var borderColor: Int = Color.TRANSPARENT
    /**
     * Background colour; also used as the icon tint on selected tiles and as the accept label
     * colour, both of which sit on the tint colour.
     */
    private var BGColor: Int = Color.TRANSPARENT
    /**
     * Sent in the CardRefreshEvent so the receiver can tell which card to refresh.
     */
    private var cardPosition: Int = 0
    /**
     * Highlight colour for selected tiles and the fill of the accept button.
     */
    private var tintColor: Int = Color.TRANSPARENT
    private var primaryTextColor: Int = Color.TRANSPARENT
    private var secondaryTextColor: Int = Color.TRANSPARENT
    private var tertiaryTextColor: Int = Color.TRANSPARENT
    private var secondaryTintColor: Int = Color.TRANSPARENT
    private var tertiaryTintColor: Int = Color.TRANSPARENT
    private lateinit var fragmentContainer: ViewGroup
    /**
     * Created in onCreate with the fragment's context; supplies cached and default selections, map
     * building, list comparison and caching.
     */
    private lateinit var helper: TopCategoriesCardOperationsHelper
    private lateinit var title: TextView
    private lateinit var categoriesContainer: ViewGroup
    private lateinit var resetButton: ViewGroup
    private lateinit var acceptButton: ViewGroup
    private lateinit var resetButtonText: TextView
    private lateinit var acceptButtonText: TextView
    /**
     * Set to the RedesignAnalyticsManager object; it is given the list that is cached whenever a
     * change is saved.
     */
    private lateinit var reporter: RedesignAnalyticsReporter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requires arguments set by newInstance: when they are null nothing here runs and the
        // lateinit fields stay unset, so the first access in onViewCreated would throw
        // UninitializedPropertyAccessException.
        arguments?.let { bundle ->
            helper = TopCategoriesCardOperationsHelper(this.context)
            reporter = RedesignAnalyticsManager
            // If the key is missing the getter returns null and this cast throws, so the category
            // list is a hard precondition.
            allCategories = bundle.getParcelableArrayList<TopCategoriesCardItem>(KEY_ALL_CATEGORIES) as ArrayList<TopCategoriesCardItem>
            borderColor = bundle.getInt(KEY_BORDER_COLOR)
            BGColor = bundle.getInt(KEY_BG_COLOR)
            tintColor = bundle.getInt(KEY_TINT_COLOR)
            primaryTextColor = bundle.getInt(KEY_PRIMARY_TEXT_COLOR)
            secondaryTextColor = bundle.getInt(KEY_SECONDARY_TEXT_COLOR)
            tertiaryTextColor = bundle.getInt(KEY_TERTIARY_TEXT_COLOR)
            secondaryTintColor = bundle.getInt(KEY_SECONDARY_TINT_COLOR)
            tertiaryTintColor = bundle.getInt(KEY_TERTIARY_TINT_COLOR)
            cardPosition = bundle.getInt(KEY_CARD_POSITION)
            currentSelectedCategories = ArrayList()
            currentSelectedCategoriesMap = HashMap()

            // Cached picks take priority over defaults; the cache is read twice, once for the size
            // check and once to copy its items.
            if (helper.getCachedUserSelectedCategories().size > 0) {
                DLog.v(TAG, "Cached category selections available for this user")
                helper.getCachedUserSelectedCategories().forEach {
                    currentSelectedCategories.add(it)
                }
            } else {
                DLog.v(
                    TAG,
                    "Cached category selections not available for this user, showing default categories"
                )
                // With nothing cached, the starting selection is whatever the helper picks from
                // the full list with a limit of 5.
                helper.getDefaultNCategories(allCategories, 5)
                    .forEach {
                        currentSelectedCategories.add(it)
                    }
            }

            // Only entries whose value is a TopCategoriesCardItem are copied into the selection
            // map; tiles later look them up with category.id, so the helper's keys must be those
            // ids for tiles to show as selected.
            helper.constructMapFromList(currentSelectedCategories).forEach {
                if (it.value is TopCategoriesCardItem) {
                    currentSelectedCategoriesMap[it.key] = it.value as TopCategoriesCardItem
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.top_categories_dialog_fragment, container, false)
        // All views are cached in lateinit fields here, so onViewCreated depends on this having
        // run first, which the fragment lifecycle guarantees.
        fragmentContainer = view.findViewById(R.id.top_categories_dialog_fragment)
        title = view.findViewById(R.id.top_categories_dialog_fragment_header)
        categoriesContainer = view.findViewById(R.id.top_categories_dialog_fragment_categories_container)
        resetButton = view.findViewById(R.id.top_categories_dialog_fragment_default_button)
        acceptButton = view.findViewById(R.id.top_categories_dialog_fragment_accept_button)
        resetButtonText = view.findViewById(R.id.top_categories_dialog_fragment_default_button_text)
        acceptButtonText = view.findViewById(R.id.top_categories_dialog_fragment_accept_button_text)
        this.inflater = inflater
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws the outer panel from the background and border colours with a stroke width of 2.
        fragmentContainer.background = GradientDrawable().getStyledRectangleDrawable(
                pureBackgroundColor = BGColor,
                bgColor = borderColor,
                strokeWidth = 2,
                type = 0
            )

        categoriesContainer.removeAllViews()
        var categoriesRow: LinearLayout? = null
        // With 12 categories, indices 0, 5 and 10 start new rows, giving rows of 5, 5 and 2 tiles;
        // categoriesRow is set at index 0, so every tile after that has a row to join.
        for ((i, category) in allCategories.withIndex()) {
            // every 5 categories => 1 new row
            if (i % 5 == 0) {
                categoriesRow = LinearLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Gap of 10 dp below each row, converted to pixels for the layout params.
                        bottomMargin = UiUtils.dpToPixels(10)
                    }
                    orientation = LinearLayout.HORIZONTAL
                    categoriesContainer.addView(this)
                }
            }

            // Inflated against categoriesContainer only for its layout params and not attached,
            // because the tile is added to the current row instead.
            val categoryView = inflater.inflate(
                R.layout.card_f6_category_item,
                categoriesContainer,
                false
            ) as ConstraintLayout

            val ivIcon: ImageView = categoryView.findViewById(R.id.card_top_5_menu_item_icon)
            val tvName: TextView = categoryView.findViewById(R.id.card_top_5_menu_item_name)
            tvName.text = category.title
            // Only non-blank URLs are loaded, trimmed first; Picasso fills the icon
            // asynchronously, and with no URL the icon keeps what the layout gives it.
            if (category.imageURL?.isNotBlank() == true) {
                Picasso.get().load(category.imageURL?.trim()).into(ivIcon)
            }
            // Selected tiles get tint-coloured text and an icon tinted with the background colour
            // over a tint-coloured shape, with tag true; unselected tiles use the primary text
            // colour over a border-coloured shape, with tag false.
            if(currentSelectedCategoriesMap.containsKey(category.id)) {
                tvName.setTextColor(tintColor)
                ImageViewCompat.setImageTintList(ivIcon, ColorStateList.valueOf(BGColor))
                ivIcon.background = GradientDrawable().getStyledRectangleDrawable(
                    pureBackgroundColor = tintColor,
                    bgColor = tintColor,
                    strokeWidth = 0,
                    type = 50
                )
               categoryView.tag = true
            } else {
                tvName.setTextColor(primaryTextColor)
                ImageViewCompat.setImageTintList(ivIcon, ColorStateList.valueOf(primaryTextColor))
                ivIcon.background = GradientDrawable().getStyledRectangleDrawable(
                    pureBackgroundColor = borderColor,
                    bgColor = borderColor,
                    strokeWidth = 0,
                    type = 50
                )
                categoryView.tag = false
            }

            // The Boolean tag is the tile's selected flag, read from the clicked view on each tap
            // so it stays in step with the map across toggles; each branch repeats the matching
            // styling from the initial setup.
            categoryView.setOnClickListener {
                val selected = it.tag as Boolean
                // Deselecting is always allowed and removes the id; selecting returns early when
                // the map already holds five, so with five ids picked, tapping a sixth tile
                // changes neither the map nor its look.
                if (selected) {
                    // Deselect
                    tvName.setTextColor(primaryTextColor)
                    ImageViewCompat.setImageTintList(
                        ivIcon,
                        ColorStateList.valueOf(primaryTextColor)
                    )
                    ivIcon.background = GradientDrawable().getStyledRectangleDrawable(
                        pureBackgroundColor = borderColor,
                        bgColor = borderColor,
                        strokeWidth = 0,
                        type = 50
                    )
                    it.tag = false
                    currentSelectedCategoriesMap.remove(category.id)
                } else {
                    // Select
                    if(currentSelectedCategoriesMap.size >= 5) {
                        // Do not allow more than 5 categories to be selected
                        return@setOnClickListener
                    }
                    tvName.setTextColor(tintColor)
                    ImageViewCompat.setImageTintList(ivIcon, ColorStateList.valueOf(BGColor))
                    ivIcon.background = GradientDrawable().getStyledRectangleDrawable(
                        pureBackgroundColor = tintColor,
                        bgColor = tintColor,
                        strokeWidth = 0,
                        type = 50
                    )
                    it.tag = true
                    // Keyed by id, so the same category can never be held twice.
                    currentSelectedCategoriesMap[category.id] = category
                }
            }

            categoriesRow?.addView(categoryView)
        }
        resetButtonText.setTextColor(secondaryTextColor)
        // The accept label takes the background colour because the button behind it is filled with
        // the tint colour below.
        acceptButtonText.setTextColor(BGColor)
        acceptButton.setOnClickListener {
            // Values come out in HashMap order rather than tap order; the comparator handed to the
            // helper matches items by id only.
            val newCategoriesList = ArrayList(currentSelectedCategoriesMap.values)
            if (!helper.areEqual(
                    currentSelectedCategories,
                    newCategoriesList,
                    { first: TopCategoriesCardItem, second: TopCategoriesCardItem -> first.id == second.id }
                )
            ) {
                // An empty selection is never cached from here: the helper's default five are
                // reported and cached in its place.
                if (newCategoriesList.isNotEmpty()) {
                    reporter.reportCurrSelectedCategories(
                        currCategoriesList = newCategoriesList,
                        appId = Config.APP_ID
                    )
                    helper.cacheUserSelectedCategories(newCategoriesList)
                } else {
                    // if all (new) categories were deselected, then apply the default categories
                    reporter.reportCurrSelectedCategories(
                        currCategoriesList = helper.getDefaultNCategories(
                            allCategories,
                            5
                        ),
                        appId = Config.APP_ID
                    )
                    helper.cacheUserSelectedCategories(
                        helper.getDefaultNCategories(
                            allCategories,
                            5
                        )
                    )
                }
                // Posted only when the edited selection differs from the starting one.
                RxBus.getInstance().post(CardRefreshEvent(cardPosition))
            }
            // Dismisses in every case, including when nothing changed.
            dismiss()
        }
        resetButton.setOnClickListener {
            // Compares the starting selection against the defaults, so nothing is written or
            // posted when the selection shown on opening already matches the defaults by id.
            val defaultCategoriesList =
                helper.getDefaultNCategories(allCategories, 5)
            if (!helper.areEqual(
                    defaultCategoriesList,
                    currentSelectedCategories,
                    { first: TopCategoriesCardItem, second: TopCategoriesCardItem -> first.id == second.id }
                )
            ) {
                // getDefaultNCategories is called separately for the report and for the cache,
                // each time with a limit of 5.
                reporter.reportCurrSelectedCategories(currCategoriesList = helper.getDefaultNCategories(allCategories, 5), appId = Config.APP_ID)
                helper.cacheUserSelectedCategories(helper.getDefaultNCategories(allCategories, 5))
                RxBus.getInstance().post(CardRefreshEvent(cardPosition))
            }
            dismiss()
        }
        // Reset uses the same panel style with a stroke width of 2; accept below is a solid tint
        // fill with no stroke.
        resetButton.background = GradientDrawable().getStyledRectangleDrawable(
            pureBackgroundColor = BGColor,
            bgColor = borderColor,
            strokeWidth = 2,
            type = 0
        )
        acceptButton.background = GradientDrawable().getStyledRectangleDrawable(
            pureBackgroundColor = tintColor,
            bgColor = tintColor,
            strokeWidth = 0,
            type = 0
        )
    }

    /**
     * Argument keys are private, so code outside this class must go through newInstance to build
     * the Bundle that onCreate reads.
     */
    companion object {
        private const val KEY_ALL_CATEGORIES = "all categories"
        private const val KEY_CURRENT_SELECTED_CATEGORIES = "currently selected categories"
        private const val KEY_BG_COLOR = "BG_color"
        private const val KEY_BORDER_COLOR = "border_color"
        private const val KEY_TINT_COLOR = "tint_color"
        private const val KEY_PRIMARY_TEXT_COLOR = "primary_text_color"
        private const val KEY_SECONDARY_TEXT_COLOR = "secondary_text_color"
        private const val KEY_SECONDARY_TINT_COLOR = "secondary_tint_color"
        private const val KEY_TERTIARY_TEXT_COLOR = "tertiary_text_color"
        private const val KEY_TERTIARY_TINT_COLOR = "tertiary_tint_color"
        private const val KEY_CARD_POSITION = "card position"
        private const val TAG = "Top Categories popup"

        /**
         * Stores each parameter under its own key, so the order of the puts does not have to match
         * the parameter order.
         */
        @JvmStatic
        fun newInstance(
            allCategories: ArrayList<TopCategoriesCardItem>,
            currentSelectedCategories: ArrayList<TopCategoriesCardItem>,
            borderColor: Int,
            backgroundColor: Int,
            tintColor: Int,
            primaryTextColor: Int,
            secondaryTextColor: Int,
            secondaryTintColor: Int,
            tertiaryTintColor: Int,
            tertiaryTextColor: Int,
            cardPosition: Int
        ) = TopCategoriesDialogFragment().apply {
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
