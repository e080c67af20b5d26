/*
 * Gives the day-of-event repository a file manager built on the application context from
 * BaseSdkModule.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager;

import dagger.Module;
import dagger.Provides;

@Module
public class SdkDayOfEventFileManagerModule {
    @Provides
    DayOfEventRepositoryFileManager provideDayOfEventRepositoryFileManager(Context context) {
        // Unscoped, so each injection gets a new one.
        return new DayOfEventRepositoryFileManager(context);
    }
}
