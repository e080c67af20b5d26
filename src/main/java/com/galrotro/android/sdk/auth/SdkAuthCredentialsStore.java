package com.galrotro.android.sdk.auth;

import androidx.annotation.Nullable;

import com.galrotro.android.sdk.user.User;
import com.galrotro.api.model.auth.AccessToken;

/** Where the signed-in user's token and account outlive the app's process. */
interface SdkAuthCredentialsStore {
    @Nullable
    AccessToken token();

    @Nullable
    User user();

    /** Null values sign the user out. */
    void save(@Nullable AccessToken token, @Nullable User user);
}
