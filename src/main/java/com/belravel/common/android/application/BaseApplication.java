/*
 * onCreate runs the platform's set-up and then loadConfig, so the config exists before later code
 * runs. Configuration changes go to a single static listener. The abstract methods are switches
 * and hooks that each concrete app supplies.
 */
package com.belravel.common.android.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.TextView;

import com.belravel.common.integration.util.URLResolver;

/**
 * Base of the app's Application chain: loads the config before anything else runs and passes
 * configuration changes on to the activity that registered for them.
 */
public abstract class BaseApplication extends Application {

    public interface ActivityConfigurationChangeListener {
        void onActivityConfigurationChanged(Configuration newConfig);
    }

    /**
     * Is a single static slot. Each call to the setter replaces the previous listener, null clears
     * it, and it outlives any activity that set it.
     */
    private static ActivityConfigurationChangeListener activityConfigurationChangeListener;

    protected URLResolver urlResolver;

    public static void setActivityConfigurationChangeListener(ActivityConfigurationChangeListener listener) {
        activityConfigurationChangeListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadConfig();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With no listener set, the change reaches only the framework's own handling.
        if (activityConfigurationChangeListener != null)
            activityConfigurationChangeListener.onActivityConfigurationChanged(newConfig);
    }

    public abstract void loadConfig();

    public abstract boolean includeScheduleDownloadOnCalendarActivity();

    public abstract boolean includeScheduelDownloadOnScheduleActivity();

    public abstract boolean noTabsOnPlayerStatsPage();

    public abstract boolean showAllGamesInHomeFragment();

    public abstract void overrideTextColor(TextView textView);

    public abstract boolean useStandingsDivider();

    public abstract Intent getOnboardingIntent(Context context);

    public abstract boolean onboardingNeedsShown();

    public abstract String getSSOPasswordNextButtonText();

    public abstract boolean hideTurnerVideos();

    public abstract boolean hideHeadlineArea(int page);

    public abstract boolean makeHeadlineParentGoneWhenNeeded();
}
