/*
 * Shows a full-screen dialog listing players as tappable badges and lets the user toggle which
 * ones are selected before accepting. newInstance packs the player list and a set of colors into
 * the fragment arguments. onCreate unpacks them and seeds two selection lists from the helper's
 * cached player ids. onCreateView binds the layout views and keeps the inflater, and onViewCreated
 * builds rows of badges whose click handlers edit newlySelectedCategories. Accepting compares that
 * list with the starting one and, only when they differ, reports and caches the new ids, posts a
 * refresh event for the card and closes the dialog.
 */
package com.belravel.nba.mobile.home.recycler.fragment

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment

import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.CardRefreshEvent
import com.belravel.common.android.ui.AutoResizeTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsManager
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsReporter
import com.belravel.nba.mobile.home.recycler.utils.RosterListFavoritingHelper
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.data.StatsPlayerWrapper
import com.belravel.nba.mobile.util.config.Config

import de.hdodenhof.circleimageview.CircleImageView

class RosterListDialogFragment : DialogFragment() {
    /**
     * Players to display, in order; the order decides which row and column each badge lands in.
     */
    private lateinit var allCategories : ArrayList<StatisticsPlayer>
    private lateinit var inflater: LayoutInflater
    /**
     * Colors are read from the arguments in onCreate; only some of them are applied to views in
     * onViewCreated.
     */
    private var borderColor = 0
    private var BGColor = 0
    private var tintColor = 0
    private var primaryTextColor = 0
    private var tertiaryTintColor = 0
    private var tertiaryTextColor = 0
    private var secondaryTextColor = 0
    private var secondaryTintColor = 0

    /**
     * Sent in the CardRefreshEvent posted when a changed selection is accepted.
     */
    private var cardPosition = 0


    private lateinit var header: TextView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var categoriesContainer: ViewGroup
    private lateinit var fragmentContainer: ViewGroup
    private lateinit var acceptButton: TextView

    /**
     * Working selection of player ids as strings, which badge clicks add to and remove from.
     */
    private lateinit var newlySelectedCategories: ArrayList<String>
    /**
     * Copy of the cached selection taken in onCreate and not changed afterwards; it is the
     * baseline compared against on accept.
     */
    private lateinit var currentSelectedCategories: ArrayList<String>

    /**
     * When true, badge images are tinted to show the selection state; this class never sets it to
     * false.
     */
    private var imageMaskEnabled = true

    private lateinit var reporter: RedesignAnalyticsReporter
    private lateinit var helper: RosterListFavoritingHelper


    /**
     * Everything is read inside arguments?.let, so a fragment built without arguments leaves the
     * lateinit fields unset and onViewCreated fails on allCategories; create it through
     * newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {

            helper = RosterListFavoritingHelper(context)
            reporter = RedesignAnalyticsManager as RedesignAnalyticsReporter
            // These keys must match the ones written in newInstance exactly, including the spaces
            // in "all categories" and "card position".
            allCategories = (it.getSerializable("all categories") as StatsPlayerWrapper).statisticsPlayers
            borderColor = it.getInt("border_color")
            BGColor = it.getInt("BG_color")
            tintColor = it.getInt("tint_color")
            primaryTextColor = it.getInt("primary_text_color")
            secondaryTextColor = it.getInt("secondary_text_color")
            tertiaryTextColor = it.getInt("tertiary_text_color")
            secondaryTintColor = it.getInt("secondary_tint_color")
            tertiaryTintColor = it.getInt("tertiary_tint_color")
            cardPosition = it.getInt("card position")
            currentSelectedCategories= ArrayList()
            newlySelectedCategories = ArrayList()
            // Both lists receive the same cached ids but are separate ArrayLists, so later toggles
            // change only newlySelectedCategories while currentSelectedCategories keeps the
            // starting state. With no cached ids both stay empty.
            if (helper.getCachedUserSelectedPlayerIds().size > 0) {
                DLog.v("Top Categories popup", "Cached category selections available for this user")
                for (playerID in helper.getCachedUserSelectedPlayerIds()) {
                    currentSelectedCategories.add(playerID)
                    newlySelectedCategories.add(playerID)
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(
                R.layout.roster_list_dialog_fragment, container, false
        )

        fragmentContainer = rootView.findViewById(R.id.roster_list_dialog_fragment)
        header = rootView.findViewById(R.id.roster_list_header_text)
        title = rootView.findViewById(R.id.roster_list_dialog_fragment_title)
        description = rootView.findViewById(R.id.roster_list_dialog_fragment_description)
        categoriesContainer = rootView.findViewById(R.id.roster_list_dialog_fragment_categories_container)
        acceptButton = rootView.findViewById(R.id.card_button)
        (this.inflater) = inflater
        // The dialog window gets no title, a transparent background and full-screen size, so the
        // inflated layout supplies everything visible.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header and title colors come from the arguments, and the header text is a fixed string
        // resource.
        header.setTextColor(tertiaryTintColor)
        header.text = resources.getString(R.string.card_f43_popup_header)
        title.setTextColor(primaryTextColor)


        // Cleared first so the grid is not doubled if the view is built again.
        categoriesContainer.removeAllViews()
        var currentRow: LinearLayout? = null
        // Badges are laid out four per horizontal row. For 10 players, rows start at indexes 0, 4
        // and 8, giving rows of 4, 4 and 2 badges.
        allCategories.forEachIndexed { i, categoryType ->
            // start a new row every four items
            if (i % 4 == 0) {
                currentRow = LinearLayout(context)

                // At index 0 currentRow is always assigned here before any item is added, so the
                // later !! on it cannot meet null.
                currentRow!!.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = UiUtils.dpToPixels(10)
                }
                currentRow?.orientation = LinearLayout.HORIZONTAL
                categoriesContainer.addView(currentRow)
            }

            // Uses the inflater stored in onCreateView. categoriesContainer is passed only for
            // layout params; the item is added to the current row below.
            val item = inflater.inflate(R.layout.card_f43_roster_item, categoriesContainer, false) as ConstraintLayout

            val badge = item.findViewById<CircleImageView>(R.id.card_roster_menu_item_icon)
            val favorite = item.findViewById<ImageView>(R.id.card_roster_menu_item_favorite)
            val defaultText = item.findViewById<AutoResizeTextView>(R.id.card_roster_item_name)
            defaultText.show()
            defaultText.text = categoryType.lastName

            val imgUrl = categoryType.imageUrl
            // A blank image URL skips loading, which leaves the badge without a player image.
            if (imgUrl.isNotBlank()) {
                Picasso.get().load(imgUrl.trim()).into(badge)
            }
            defaultText.setTextColor(Color.BLACK)
            // The starting look comes from the working list, so a player whose id was cached
            // starts selected: tinted with BGColor, given the selected background and showing the
            // favorite mark.
            if (newlySelectedCategories.contains(categoryType.id)) {
                if (imageMaskEnabled) ImageViewCompat.setImageTintList(badge, ColorStateList.valueOf(BGColor))
                badge.background = resources.getDrawable(R.drawable.f43_selected)
                favorite.show()
                // The view tag holds the selection state as a Boolean. The click handler reads it
                // and flips it, so it must be set in both branches.
                item.tag = true
            } else {
                if (imageMaskEnabled) ImageViewCompat.setImageTintList(badge, ColorStateList.valueOf(primaryTextColor))
                badge.background = resources.getDrawable(R.drawable.f43_unselected)
                favorite.hide()
                item.tag = false
            }
            // Each click swaps the badge between the two looks and keeps newlySelectedCategories
            // in step with the tag. remove drops only the first matching id.
            item.setOnClickListener { view ->
                val isSelected = (view.tag as Boolean)
                if (isSelected) {
                    if (imageMaskEnabled) ImageViewCompat.setImageTintList(badge, ColorStateList.valueOf(primaryTextColor))
                    badge.background = resources.getDrawable(R.drawable.f43_unselected)
                    favorite.hide()
                    view.tag = false
                    newlySelectedCategories.remove(categoryType.id)
                } else {
                    if (imageMaskEnabled) ImageViewCompat.setImageTintList(badge, ColorStateList.valueOf(BGColor))
                    badge.background = resources.getDrawable(R.drawable.f43_selected)
                    favorite.show()
                    view.tag = true
                    newlySelectedCategories.add(categoryType.id)
                }
            }
            currentRow!!.addView(item)
        }

        acceptButton.setTextColor(BGColor)
        acceptButton.setOnClickListener {
            // helper.areEqual compares the baseline and working lists using a String comparator.
            // If they match, the tap does nothing and the dialog stays open.
            if (!helper.areEqual(currentSelectedCategories, newlySelectedCategories) { a, b -> (a as String).compareTo(b as String) }) {
                // Steps run in this order: report the new selection, cache it so the next dialog
                // seeds from it, post the refresh event with cardPosition, then dismiss.
                reporter.reportCurrSelectedCategories(newlySelectedCategories, Config.APP_ID)
                helper.cacheUserSelectedCategories(newlySelectedCategories)
                RxBus.getInstance().post(CardRefreshEvent(cardPosition))
                dismiss()
            }
        }
        // The button background is a new GradientDrawable styled with tintColor, while the button
        // text uses BGColor.
        val shape = GradientDrawable()
        acceptButton.background = getStyledRectangleDrawable(shape, tintColor, tintColor, 0, 19)

    }


    /**
     * Builds an alert from string resources whose single button cancels it, then shows it on the
     * activity's UI thread.
     */
    private fun throwErrorPopup() {
        val builder = AlertDialog.Builder(activity)

        builder.setTitle(resources.getString(R.string.top_category_error_title))
        builder.setMessage(resources.getString(R.string.top_category_error_message))
        builder.setPositiveButton(
                resources.getString(R.string.top_category_error_button_text)
        ) { dialog, which ->
            dialog.cancel()
        }
        activity?.runOnUiThread {
            // A BadTokenException at show time is ignored without logging, while any other
            // exception is logged with a fixed message.
            try {
                val alert: AlertDialog = builder.create()
                alert.show()
            } catch (e: WindowManager.BadTokenException) {
            } catch (e: Exception) {
                DLog.v("CAUGHT EXCEPTION THROWING POPUP")
            }
        }


    }

    companion object {
        /**
         * Writes the arguments onCreate reads. Lists are wrapped in StatsPlayerWrapper so they can
         * be stored with putSerializable, and each color goes under its own key.
         */
        @JvmStatic
        fun newInstance(
                allCategories: ArrayList<StatisticsPlayer>,
                currentSelectedCategories: ArrayList<StatisticsPlayer>,
                borderColor: Int,
                backgroundColor: Int,
                tintColor: Int,
                primaryTextColor: Int,
                secondaryTextColor: Int,
                secondaryTintColor: Int,
                tertiaryTintColor: Int,
                tertiaryTextColor: Int,
                cardPosition: Int
        ) =
                RosterListDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("all categories", StatsPlayerWrapper(allCategories))
                        putSerializable("currently selected categories", StatsPlayerWrapper(currentSelectedCategories))
                        putInt("BG_color", backgroundColor)
                        putInt("border_color", borderColor)
                        putInt("tint_color", tintColor)
                        putInt("primary_text_color", primaryTextColor)
                        putInt("secondary_text_color", secondaryTextColor)
                        putInt("secondary_tint_color", secondaryTintColor)
                        putInt("tertiary_tint_color", tertiaryTintColor)
                        putInt("card position", cardPosition)
                        putInt("tertiary_text_color", tertiaryTextColor)

                    }
                }
    }
}
