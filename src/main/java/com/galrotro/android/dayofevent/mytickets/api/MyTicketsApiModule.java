/*
 * A Dagger module that exposes SdkApi as the feed API and builds the feed controller from that API
 * and the auth state.
 */
package com.galrotro.android.dayofevent.mytickets.api;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.Module;
import dagger.Provides;

@Module
public class MyTicketsApiModule {
    @Provides
    MyTicketsBuzzfeedApi provideMyTicketsApi(SdkApi sdkApi) {
        // SdkApi serves as MyTicketsBuzzfeedApi itself, so feed calls go through the same SdkApi
        // instance.
        return sdkApi;
    }

    @Provides
    MyTicketsBuzzfeedController provideMyTicketsBuzzfeedController(MyTicketsBuzzfeedApi api, AuthController authController) {
        // The controller uses authController to skip the API for signed-out users.
        return new MyTicketsBuzzfeedController(api, authController);
    }
}
