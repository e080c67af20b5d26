/*
 * Binds three API interfaces to the graph's SdkApi. Each provider returns that object as it is, so
 * SdkApi has to implement all three.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.Module;
import dagger.Provides;

/** The event tickets' API calls are part of the SDK's API. */
@Module
public class EventTicketsApiModule {
    /**
     * The same pattern holds for the two providers below: every binding resolves to whatever
     * SdkApi the graph provides.
     */
    @Provides
    EventTicketsApi provideEventTicketsApi(SdkApi sdkApi) {
        return sdkApi;
    }

    @Provides
    GooglePayPassesApi provideGooglePayPassesApi(SdkApi sdkApi) {
        return sdkApi;
    }

    @Provides
    PdfApi providePdfApi(SdkApi sdkApi) {
        return sdkApi;
    }
}
