/*
 * Base launcher: sets the home layout and starts the integrations. On a fresh launch it starts
 * onboarding when the application reports that it is still needed.
 */
package com.belravel.nba.mobile.home;

import android.os.Bundle;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.application.IntegrationInitializer;

/** The launcher: joins the app's integrations, then shows onboarding once if it has pages. */
public class HomeActivity extends YinzMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        new IntegrationInitializer().init(this);
        BaseApplication application = (BaseApplication) getApplication();
        // The savedInstanceState check keeps onboarding from opening again after rotation or a
        // process restore.
        if (savedInstanceState == null && application.onboardingNeedsShown())
            startActivity(application.getOnboardingIntent(this));
    }
}
