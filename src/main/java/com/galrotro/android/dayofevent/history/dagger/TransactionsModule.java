/*
 * A Dagger module that provides TransactionsClient by adapting SdkApi's transactions method.
 */
package com.galrotro.android.dayofevent.history.dagger;

import com.galrotro.android.contract.TransactionsClient;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.Module;
import dagger.Provides;

@Module
public final class TransactionsModule {
    /**
     * Private because the only provider is static, so Dagger never needs an instance.
     */
    private TransactionsModule() {
    }

    /** The user's orders, from the API. */
    @Provides
    static TransactionsClient provideTransactionClient(SdkApi sdkApi) {
        // The method reference builds a TransactionsClient whose single method calls
        // sdkApi.transactions on each use.
        return sdkApi::transactions;
    }
}
