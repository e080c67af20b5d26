package com.belravel.nba.mobile.home.cards.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.belravel.common.android.analytics.AnalyticsAction
import com.belravel.common.android.analytics.AnalyticsAction.ActionType
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsManager
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsReporter
import com.belravel.nba.mobile.util.config.Config

/**
 * A home card's frame, with the card's analytics names: it reports the card's impression each
 * time it comes on screen, or runs the card's own impression action instead.
 */
class AnalyticsReportingCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
    var major: String? = null
    var minor: String? = null
    var typeMinor: String? = null
    var redesignAnalyticsReporter: RedesignAnalyticsReporter = RedesignAnalyticsManager
    private var cardImpCustomAction: (() -> Unit)? = null

    /** Runs the action each time the card is tapped; a card bound again to another item takes the new one in its place. */
    fun addOnClickAction(action: () -> Unit) {
        setOnClickListener { action() }
    }

    fun setCardImpCustomAction(action: () -> Unit) {
        cardImpCustomAction = action
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cardImpCustomAction?.invoke()
            ?: AnalyticsManager.registerAction(AnalyticsAction(ActionType.CARD_IMP, 0, major, minor, typeMinor, Config.APP_ID))
    }
}
