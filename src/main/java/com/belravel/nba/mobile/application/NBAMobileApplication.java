/*
 * Common application startup shared by the team apps. A static block loads static Config as the
 * class loads. onCreate then wires, in order, the status-bar colour and docked player, Twitter,
 * Firebase and Crashlytics, the URL resolver, the unit-test-gated hook, geofencing, accounts and
 * concessions. The other methods are per-app switches that subclasses override, several of them
 * derived from which league Config reports. The analytics tracking methods are empty defaults.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer;
import com.belravel.nba.mobile.onboarding.OnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.ynzconcessions.ConcessionsIntegration;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;

/**
 * Base Application class.
 * This should be overridden in each app for any app level configuration changes
 */
public class NBAMobileApplication extends BaseApplication implements ThirdPartyAnalyticsInterface {
    private static final String TAG = "NBAMobileApplication";
    private Subscription advertisingIdSubscription = null;

    static {
        // Runs once when the class loads, so static Config values exist before any instance or
        // onCreate; loadConfig repeats this and adds the context-dependent part.
        Config.loadStaticConfig();
        DLog.v("Calling laodStaticConfig() staticaly in NBAApplication");
    }

    @Override
    public void onCreate() {

        // A fresh map replaces the static one on each onCreate. It is set before super.onCreate so
        // that it already exists during the base startup.
        inlineVideosViewed = new HashMap<String, String>();
        super.onCreate();

        // Static fields on the shared activity classes, assigned here in Application.onCreate,
        // which runs before any activity is created.
        YinzActivity.STATUS_BAR_COLOR = R.color.team_primary;
        YinzMenuActivity.dockedPlayerManager = DockedMediaPlayer.INSTANCE;


        // Key and secret are read from string resources; Twitter is then initialized with debug
        // mode and a DEBUG-level logger.
        String mConsumerKey = getResources().getString(R.string.twitter_key);
        String mConsumerSecret = getResources().getString(R.string.twitter_secret);

        TwitterAuthConfig authConfig = new TwitterAuthConfig(mConsumerKey, mConsumerSecret);
        Twitter.initialize(new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build());

        // Any exception from Firebase setup is only logged, so a Firebase failure does not stop
        // the rest of onCreate. Crashlytics collection is set explicitly in both branches rather
        // than left at its default.
        try {
            FirebaseApp.initializeApp(this);
            if(shouldEnableCrashlyitcs()) {
                Log.d(TAG, "onCreate() called crashlytics logging enabled");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            } else {
                Log.d(TAG, "onCreate() called crashlytics logging disabled");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
            }
        } catch (Exception e) {
            DLog.v("Caught Firebase exception " + e);
        }

        // The resolver is built from the home and box-score activity classes chosen by the methods
        // below, which subclasses may override. The shared instance is then kept in urlResolver.
        YCUrlResolver.init(getHomeActivityClass(), getBoxScoreActivityClass());
        urlResolver = YCUrlResolver.get();

        // unitTestGatedInit is empty here; MLSApplication puts its Facebook setup there so it is
        // skipped under Robolectric.
        if (!isUnitTesting())
            unitTestGatedInit();

        GeofenceManager.init(this,true);

        // Registers in the device store only when the account feature flag is on.
        if (BelravelAccountManager.YC_ACCOUNT_ENABLED) {
            BelravelAccountManager.registerInDeviceStore();
        }

        ConcessionsIntegration.initialize(this);
    }

    protected boolean shouldEnableCrashlyitcs() {
        // Crashlytics collection is on only for NBA, NBA D-League and WNBA apps.
        return Config.isNBAApp() || Config.isNBADLeagueApp() || Config.isWNBAApp();
    }

    protected void unitTestGatedInit() {
    }

    /**
     * Loads the static and the context dependent config.
     */
    @Override
    public void loadConfig() {
        DLog.v("Calling laodConfig()in NBAApplication");
        Config.loadStaticConfig();
        Config.loadContextConfig(this);
    }

    public boolean isUnitTesting() {
        // Robolectric reports "robolectric" as Build.FINGERPRINT, which is how a unit test run is
        // detected.
        return "robolectric".equals(Build.FINGERPRINT);
    }

    protected Class getHomeActivityClass() {
        // Under tests the launcher lookup is skipped and the Config-based default is returned:
        // NBAHomeActivity for card-style apps, otherwise HomeActivity.
        if (isUnitTesting())
            return (Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class);

        // Otherwise the home class is the package's launcher activity. A null launch intent or
        // component raises the NullPointerException caught below, and every failure falls back to
        // the same default as the test path.
        Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        try {
            return Class.forName(launchIntent.getComponent().getClassName());
        } catch (ClassNotFoundException cnfe) {
            Log.d("HomeClass", "getHomeActivityClass: Not found  ClassCastException");
            return (Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class);
        } catch (NullPointerException npe) {
            Log.d("HomeClass", "getHomeActivityClass: Not found NPE");
            return (Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class);
        } catch (Exception genericException) {
            Log.e("HomeClass", "getHomeActivityClass: Not found OTHER EXCEPTION", genericException);
            return (Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class);
        }
    }

    protected Class getBoxScoreActivityClass() {
        // GameStatsTabActivity for NBA-feature, WNBA and NHL apps; every other app gets
        // BoxScoreActivity.
        return (Config.isNBAFeature() || Config.isWNBAApp() || Config.isNHLApp() ? GameStatsTabActivity.class : BoxScoreActivity.class);
    }

    @Override
    public boolean includeScheduleDownloadOnCalendarActivity() {
        // True except for NBA D-League, WNBA and NBL apps; the schedule-screen variant below
        // excludes WNBA and NCAA apps instead.
        return (!(Config.isNBADLeagueApp() || Config.isWNBAApp() || Config.isNBLApp()));
    }

    @Override
    public boolean includeScheduelDownloadOnScheduleActivity() {
        return (!(Config.isWNBAApp() || Config.isNCAAApp()));
    }

    @Override
    public boolean noTabsOnPlayerStatsPage() {
        return Config.isNHLApp() || Config.isAHLApp();
    }

    @Override
    public boolean showAllGamesInHomeFragment() {
        return false;
    }

    @Override
    public void overrideTextColor(TextView textView) {

    }

    @Override
    public boolean useStandingsDivider() {
        // Standings dividers are used except in NFL and WNBA apps.
        return !(Config.isNFLApp() || Config.isWNBAApp());
    }

    /* This will handle onboarding activity for an app
     * Can be overridden by individual apps to create projects specific onboarding activity intent
     * */
    @Override
    public Intent getOnboardingIntent(Context context) {
        return OnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        // False for an application that does not implement ProvideOnboardingConfig; otherwise the
        // provided config decides.
        return this instanceof ProvideOnboardingConfig && ((ProvideOnboardingConfig) this).provideInstance().hasOnBoardingPagesToShow();
    }

    @Override
    public String getSSOPasswordNextButtonText() {
        return "NEXT";
    }

    @Override
    public boolean hideTurnerVideos() {
        return false;
    }

    @Override
    public boolean hideHeadlineArea(int page) {
        return page == 0;
    }

    @Override
    public boolean makeHeadlineParentGoneWhenNeeded() {
        return false;
    }

    /**
     * Static map created anew in each onCreate; it stays null until the first onCreate runs.
     */
    public static HashMap<String, String> inlineVideosViewed;

    /**
     * The ThirdPartyAnalyticsInterface methods here do nothing, so tracking calls have no effect
     * unless a subclass overrides them.
     */
    public void trackEvent(String event) {
    }

    public void trackEventWithExtras(String event, ArrayList<String> attrs) {
    }

    public void setLocation(Location l) {
    }

    public void startTrackingMediaItem(String eventId, double duration, String streamId, String networkId) {
    }

    public void trackMediaEvent(String eventId, String eventName, double timeStep) {
    }

}
