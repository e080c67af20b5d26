/*
 * Extends the shared application startup for MLS builds. After the base onCreate it hides the home
 * refresh icon, puts the home team on the left, sends the device locale as Accept-Language and
 * starts the modern onboarding manager. Onboarding intent, onboarding check and onboarding config
 * are all answered through ModernOnboardingManager. Overview fragments are routed to LFP
 * statistics fragments.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.lfp.match_center.fragments.LFPStatisticsFragment;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.gamestats.fragment.OverviewFragmentFactory;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;

import java.util.Locale;

import rx.Subscription;

public class MLSApplication extends NBAMobileApplication implements ProvideOnboardingConfig {


    @Override
    public void onCreate() {
        super.onCreate();

        // The base onCreate calls unitTestGatedInit, which initializes Facebook, only outside
        // Robolectric. This check covers the remaining case without initializing twice.
        if (!FacebookSdk.isInitialized())
            FacebookSdk.sdkInitialize(this);

        Config.SHOW_HOME_SCREEN_REFRESH_ICON = false;

        // Requests that use ConnectionFactory's default headers then carry the device locale as a
        // BCP 47 tag, for example "en-US" on an English US device.
        ConnectionFactory.DEFAULT_HEADERS.put("Accept-Language", Locale.getDefault().toLanguageTag());

        Config.useHomeTeamOnLeft = true;

        //Init modern onboarding manager
        ModernOnboardingManager.init(this, this.getString(R.string.config_base_url));

        //Overview fragments are created as LFP statistics fragments
        OverviewFragmentFactory.setCreateFragmentBehavior(new OverviewFragmentFactory.CreateFragmentBehavior() {
            @Override
            public Fragment createFragment(String event_id, boolean scorerUp) {
                // The scorerUp flag is ignored; only the event id reaches the LFP fragment.
                return LFPStatisticsFragment.createFragment(event_id);
            }
        });

    }

    /**
     * Overrides the empty base hook, which the base onCreate runs only when not unit testing. It
     * initializes Facebook with the application context and activates app-event logging.
     */
    protected void unitTestGatedInit() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return ModernOnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        // Asks the manager directly rather than going through provideInstance as the base check
        // does; both read hasOnBoardingPagesToShow from the same singleton.
        return ModernOnboardingManager.getInstance().hasOnBoardingPagesToShow();
    }

    @Override
    public OnboardingConfig provideInstance() {
        return ModernOnboardingManager.getInstance();
    }

    @Override
    public boolean hideHeadlineArea(int page) {
        return page == 0;
    }

    @Override
    public boolean makeHeadlineParentGoneWhenNeeded() {
        return true;
    }
    private Subscription advertisingIdSubscription = null;
}
