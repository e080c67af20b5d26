package com.belravel.nba.mobile.accounts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.util.config.Config;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The user's account with the app. The sign-in service itself is not here: this stands in for it
 * with a local account (an anonymous id for the device until a user signs in), whose profile
 * segments are kept on the content server under profile/.
 */
public class BelravelAccountManager {
    /** Whether the app uses accounts at all. */
    public static boolean YC_ACCOUNT_ENABLED = true;

    private static String yinzId;
    private static UserProfile storedUserProfile;

    /** Answers an account request, on the main thread. */
    public interface AccountRequestListener {
        void onSuccess(AccountRequestType requestType, Object response);

        void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse errorResponse);
    }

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

    /** The profile as last fetched or saved, or null before any. */
    public static UserProfile getStoredUserProfile() {
        return storedUserProfile;
    }

    /** Fetches a profile segment into the stored profile; the listener gets its fields. */
    public static void getProfileSegment(String segment, AccountRequestListener listener) {
        request(AccountRequestType.GET_PROFILE_SEGMENT, segment, null, listener);
    }

    /** Saves fields of a profile segment; the listener gets the segment's fields as saved. */
    public static void updateProfileSegment(String segment, ArrayList<KeyValuePair> fields, AccountRequestListener listener) {
        JSONObject body = new JSONObject();
        try {
            for (KeyValuePair field : fields) body.put(field.key, field.value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        request(AccountRequestType.UPDATE_PROFILE_SEGMENT, segment, body.toString(), listener);
    }

    /** A GET of the segment, or with a body a POST of its changed fields, in the background. */
    private static void request(AccountRequestType type, String segment, String body, AccountRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String url = Config.BASE_URL + "profile/" + segment + ".json";
        new Thread(() -> {
            int code = 0;
            try {
                HttpURLConnection connection = ConnectionFactory.open(url);
                try {
                    if (body != null) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    code = connection.getResponseCode();
                    if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
                    JSONObject fields = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
                    main.post(() -> {
                        if (storedUserProfile == null) storedUserProfile = new UserProfile();
                        storedUserProfile.putSegment(segment, fields);
                        listener.onSuccess(type, fields);
                    });
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                int errorCode = code;
                main.post(() -> listener.onFailure(type, errorCode, new SSOErrorResponse(e.toString())));
            }
        }).start();
    }
}
