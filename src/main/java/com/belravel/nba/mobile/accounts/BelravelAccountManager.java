package com.belravel.nba.mobile.accounts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.nba.mobile.util.config.Config;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The user's account with the app. The sign-in service itself is not here: this stands in for it
 * with a local account (an anonymous id for the device until a user signs in).
 */
public class BelravelAccountManager {
    /** Whether the app uses accounts at all. */
    public static boolean YC_ACCOUNT_ENABLED = true;

    private static String yinzId;

    /** Registers this device with the account store: the device gets its anonymous account id. */
    public static void registerInDeviceStore() {
        if (yinzId == null) yinzId = UUID.randomUUID().toString();
    }

    public static String getYinzId() {
        return yinzId;
    }

    /** The features that need a signed-in user, as the sign-in service configures them (none here). */
    public static final Set<String> SSO_FEATURES = new HashSet<>();

    public static boolean isSSOFeature(String feature) {
        return SSO_FEATURES.contains(feature);
    }

    /** Whether the user signed in for the feature: nobody signs in to the local account. */
    public static boolean isFeatureAuthenticated(String feature) {
        return false;
    }

    /** The sign-in service's landing page for the feature (outside the app). */
    public static Intent initLandingPage(Context context, String feature, Object extras) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(Config.BASE_URL + "sso/login?feature=" + Uri.encode(feature)));
    }
}
