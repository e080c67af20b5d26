/*
 * Provides the Retrofit service that saves payout verification details, built from the shared
 * Retrofit factory.
 */
package com.galrotro.android.payoutverify.feature;

import com.galrotro.android.payoutverify.data.UpdatePayoutFor1099Api;
import com.galrotro.retrofit.GalroTroRetrofitFactory;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;

/** The payout verification's API, made with the SDK's standard Retrofit. */
@Module
public class PayoutVerifyModule {
    @Provides
    UpdatePayoutFor1099Api providesPayoutVerifyUpdateApi(GalroTroRetrofitFactory retrofitFactory) {
        // Retrofit.create builds the service as a proxy that turns each annotated method of
        // UpdatePayoutFor1099Api into an HTTP call.
        return retrofitFactory.newRetrofit(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
                .create(UpdatePayoutFor1099Api.class);
    }
}
