/*
 * Everything this screen shows comes from the launching Intent's extras, under the four public
 * keys: the title, the page's URL and the two analytics names. The page loads into the layout's
 * WebView, and one page-view action is registered as the screen is created.
 */
package com.belravel.nba.mobile.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.mls.skc.R;

/** Shows a web page in the app, with its title; its view is registered with the given analytics names. */
public class WebActivity extends YinzActivity {
    public static final String EXTRA_URL = "Web activity extra url";
    public static final String EXTRA_TITLE = "Web activity extra title";
    public static final String EXTRA_ANALYTICS_MAJOR = "Web activity extra analytics major res";
    public static final String EXTRA_ANALYTICS_MINOR = "Web activity extra analytics minor res";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra(EXTRA_URL));
        // No check on savedInstanceState guards this, so a recreated activity (after a rotation,
        // for example) registers another page view and loads the URL again.
        AnalyticsManager.registerAction(new AnalyticsAction(AnalyticsAction.ActionType.PAGE_VIEW, 0,
                getIntent().getStringExtra(EXTRA_ANALYTICS_MAJOR), getIntent().getStringExtra(EXTRA_ANALYTICS_MINOR), null, null));
    }
}
