/*
 * Answers sign-in questions from the credentials store and announces changes through a relay.
 * Reads go to the store on each call, while the relay moves only in signedIn and logout.
 */
package com.galrotro.android.sdk.auth;

import androidx.annotation.Nullable;

import com.galrotro.android.sdk.user.User;
import com.galrotro.api.model.auth.AccessToken;
import com.jakewharton.rxrelay2.BehaviorRelay;

import javax.inject.Inject;

import io.reactivex.Observable;

/** Who is signed in, kept in the credentials store. */
class SdkAuthControllerImpl implements SdkAuthController {
    private final SdkAuthCredentialsStore store;
    private final BehaviorRelay<Boolean> loggedIn;

    @Inject
    SdkAuthControllerImpl(SdkAuthCredentialsStore store) {
        this.store = store;
        // Seeded from the store, so a subscriber gets the current state at once.
        loggedIn = BehaviorRelay.createDefault(store.token() != null);
    }

    @Override
    public boolean isLoggedIn() {
        return store.token() != null;
    }

    @Nullable
    @Override
    public String accessToken() {
        AccessToken token = store.token();
        return token == null ? null : token.getAccessToken();
    }

    @Nullable
    @Override
    public User currentUser() {
        return store.user();
    }

    @Override
    public void updateUser(User user) {
        AccessToken token = store.token();
        // With no token there is nothing to attach the user to, so the call is a no-op.
        if (token != null) store.save(token, user);
    }

    @Override
    public void signedIn(AccessToken token) {
        // A new sign-in drops any stored user until updateUser brings the fresh one.
        store.save(token, null);
        loggedIn.accept(true);
    }

    @Override
    public void logout() {
        store.save(null, null);
        loggedIn.accept(false);
    }

    @Override
    public Observable<Boolean> loggedInChanges() {
        return loggedIn;
    }
}
