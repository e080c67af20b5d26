/*
 * Gives Dagger the injected SdkApi itself wherever a WidgetsApi is asked for.
 */
package com.galrotro.android.dayofevent.widgets.api;

import com.galrotro.android.sdk.network.SdkApi;

import dagger.Module;
import dagger.Provides;

@Module
public class WidgetsApiModule {
    @Provides
    WidgetsApi provideEventTicketsApi(SdkApi sdkApi) {
        return sdkApi;
    }
}
