package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.util.config.Config;

/** A card's layout with the card's analytics names: it reports the card's impression each time it comes on screen. */
public class AnalyticsReportingLinearLayout extends LinearLayout {
    public String major;
    public String minor;
    public String typeMinor;

    public AnalyticsReportingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AnalyticsManager.registerAction(new AnalyticsAction(AnalyticsAction.ActionType.CARD_IMP, 0, major, minor, typeMinor, Config.APP_ID));
    }
}
