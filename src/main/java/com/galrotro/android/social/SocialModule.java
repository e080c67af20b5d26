/*
 * Binds one suggestion source that merges the service's users and the device contacts, in that
 * order.
 */
package com.galrotro.android.social;

import dagger.Module;
import dagger.Provides;

import java.util.Arrays;

@Module
public final class SocialModule {
    private SocialModule() {
    }

    @Provides
    static UserAutocomplete provideMergedUserAutocomplete(GalroTroUserAutocomplete galroTro, ContactsDatabaseUserAutocomplete contacts) {
        return new MergedUserAutocomplete(Arrays.asList(galroTro, contacts));
    }
}
