/*
 * Persists the token and the user as two Gson JSON strings in a private SharedPreferences file. It
 * writes them together, so each save replaces both.
 */
package com.galrotro.android.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.galrotro.android.sdk.user.User;
import com.galrotro.api.model.auth.AccessToken;
import com.google.gson.Gson;

import javax.inject.Inject;

/** The credentials in the app's private shared preferences, as JSON. */
class SdkAuthCredentialsStoreImpl implements SdkAuthCredentialsStore {
    private static final String TOKEN = "token";
    private static final String USER = "user";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    @Inject
    SdkAuthCredentialsStoreImpl(Context context) {
        preferences = context.getSharedPreferences("galrotro_sdk_auth", Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public AccessToken token() {
        String json = preferences.getString(TOKEN, null);
        // An absent key reads as null, which the auth controller takes as signed out.
        return json == null ? null : gson.fromJson(json, AccessToken.class);
    }

    @Nullable
    @Override
    public User user() {
        String json = preferences.getString(USER, null);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    @Override
    public void save(@Nullable AccessToken token, @Nullable User user) {
        // putString with null removes the key, so null arguments clear it. apply writes to disk in
        // the background, though later reads see the new values at once.
        preferences.edit()
                .putString(TOKEN, token == null ? null : gson.toJson(token))
                .putString(USER, user == null ? null : gson.toJson(user))
                .apply();
    }
}
