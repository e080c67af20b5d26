package com.belravel.nba.mobile.analytics.cardsredesign

/** The analytics of the home feed's cards: their impressions, clicks and the user's choices. */
interface RedesignAnalyticsReporter {

    /** The minor type of a card that shows one item ([id]: a player, a game). */
    fun buildAnalyticsTypeMinor(contentType: String?, analyticsId: String?, carouselPosition: Int, id: String): String

    fun buildAnalyticsTypeMinorForTopCategoryCardImp(analyticsId: String): String

    fun buildAnalyticsTypeMinorForTopCategoryCardClick(analyticsId: String, label: String): String

    fun reportCardClickEvent(major: String?, minor: String?, typeMinor: String, appId: String)

    /** The categories (or ids) the user has chosen to see, in their order. */
    fun reportCurrSelectedCategories(currCategoriesList: List<*>, appId: String)

    /** An inline ad card shown at [position]; [isDfp] for an ad-server banner. */
    fun reportInlineAdCardImpressionEvent(major: String?, minor: String?, id: String?, teamId: String?, position: String, isDfp: Boolean)
}
