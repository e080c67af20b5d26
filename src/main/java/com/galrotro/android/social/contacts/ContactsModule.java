/*
 * Supplies the device contacts database, built from the Context on each injection.
 */
package com.galrotro.android.social.contacts;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactsModule {
    @Provides
    ContactsDatabase provideContactsDatabase(Context context) {
        return new ContactsDatabase(context);
    }
}
