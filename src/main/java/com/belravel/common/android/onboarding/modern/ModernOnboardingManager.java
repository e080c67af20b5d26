/*
 * init makes the single instance from the application context and starts a background load. Until
 * that load succeeds, pages stays empty and hasOnBoardingPagesToShow returns false. getInstance
 * returns null before init. setPagesShown stores the loaded version, so the pages come back only
 * when the server's version differs.
 */
package com.belravel.common.android.onboarding.modern;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the onboarding pages from the config server ({@code <base>onboarding.json}, a JSON object
 * with a "version" and a "pages" array of titles) and remembers which version the user has seen.
 */
public class ModernOnboardingManager implements OnboardingConfig {
    private static final String TAG = "ModernOnboarding";
    private static ModernOnboardingManager instance;

    private final SharedPreferences preferences;
    private final String baseUrl;
    /**
     * Is volatile because the load thread writes these fields and the UI thread reads them.
     */
    private volatile List<String> pages = Collections.emptyList();
    private volatile String version = "";

    private ModernOnboardingManager(Context context, String baseUrl) {
        this.preferences = context.getSharedPreferences("modern onboarding", Context.MODE_PRIVATE);
        // Adds a missing trailing slash. For example, "base" becomes "base/onboarding.json".
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public static void init(Context context, String baseUrl) {
        instance = new ModernOnboardingManager(context.getApplicationContext(), baseUrl);
        new Thread(instance::load, "onboarding").start();
    }

    public static ModernOnboardingManager getInstance() {
        return instance;
    }

    void load() {
        try {
            JSONObject config = new JSONObject(ConnectionFactory.get(baseUrl + "onboarding.json"));
            JSONArray array = config.getJSONArray("pages");
            List<String> loaded = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) loaded.add(array.getString(i));
            // Sets version before pages, so a reader that sees new pages also sees their version.
            version = config.optString("version");
            pages = loaded;
        } catch (Exception e) {
            Log.w(TAG, "No onboarding config: " + e);
        }
    }

    public List<String> getPages() {
        return pages;
    }

    @Override
    public boolean hasOnBoardingPagesToShow() {
        // Nothing is stored at first, so null never equals a loaded version, even "" from
        // optString, and the pages show.
        return !pages.isEmpty() && !version.equals(preferences.getString("seen version", null));
    }

    public void setPagesShown() {
        preferences.edit().putString("seen version", version).apply();
    }
}
