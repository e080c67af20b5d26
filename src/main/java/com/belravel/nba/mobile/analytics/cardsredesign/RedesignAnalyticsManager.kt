/*
 * Builds pipe-separated minor type strings and sends card clicks, chosen categories and inline ad
 * impressions to AnalyticsManager as AnalyticsAction records.
 */
package com.belravel.nba.mobile.analytics.cardsredesign

import com.belravel.common.android.analytics.AnalyticsAction
import com.belravel.common.android.analytics.AnalyticsAction.ActionType
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem

/** Registers the cards' analytics with the app's AnalyticsManager. */
object RedesignAnalyticsManager : RedesignAnalyticsReporter {

    /**
     * Content type video, analytics id home, position 2 and id 42 give video|home|2|42; a null
     * part prints as null.
     */
    override fun buildAnalyticsTypeMinor(contentType: String?, analyticsId: String?, carouselPosition: Int, id: String) =
        "$contentType|$analyticsId|$carouselPosition|$id"

    override fun buildAnalyticsTypeMinorForTopCategoryCardImp(analyticsId: String) = "$analyticsId|${ActionType.TOP_CATEGORY}"

    /**
     * A click's type extends the impression type, so analytics id a and label b give
     * a|<TOP_CATEGORY>|b.
     */
    override fun buildAnalyticsTypeMinorForTopCategoryCardClick(analyticsId: String, label: String) =
        "${buildAnalyticsTypeMinorForTopCategoryCardImp(analyticsId)}|$label"

    override fun reportCardClickEvent(major: String?, minor: String?, typeMinor: String, appId: String) {
        AnalyticsManager.registerAction(AnalyticsAction(ActionType.CARD_CLICK, 0, major, minor, typeMinor, appId))
    }

    /** The minor type lists the ids of the chosen categories, comma-separated. */
    override fun reportCurrSelectedCategories(currCategoriesList: List<*>, appId: String) {
        // A TopCategoriesCardItem contributes its id; any other item contributes its toString.
        val ids = currCategoriesList.joinToString(",") { if (it is TopCategoriesCardItem) it.id else it.toString() }
        AnalyticsManager.registerAction(AnalyticsAction(ActionType.TOP_CATEGORY, 0, null, null, ids, appId))
    }

    override fun reportInlineAdCardImpressionEvent(major: String?, minor: String?, id: String?, teamId: String?, position: String, isDfp: Boolean) {
        val type = if (isDfp) ActionType.DFP_INLINE_IMP else ActionType.INLINE_IMP
        // A position that is not a whole number is recorded as 0.
        AnalyticsManager.registerAction(AnalyticsAction(type, position.toIntOrNull() ?: 0, major, minor, id, teamId))
    }
}
