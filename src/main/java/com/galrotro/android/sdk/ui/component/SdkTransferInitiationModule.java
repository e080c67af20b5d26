/*
 * Supplies the transfers repository to the UI graph, built from the core API and the SDK's network
 * API. The module is never instantiated, so its provider is static.
 */
package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import dagger.Module;
import dagger.Provides;

/** The transfers of the UI graph. */
@Module
public final class SdkTransferInitiationModule {
    private SdkTransferInitiationModule() {
    }

    @Provides
    static TransfersRepository transfersRepository(CoreGalroTroApi coreGalroTroApi, SdkApi sdkApi) {
        return new TransfersRepository(coreGalroTroApi, sdkApi);
    }
}
