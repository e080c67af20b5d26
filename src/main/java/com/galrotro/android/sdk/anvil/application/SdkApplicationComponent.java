package com.galrotro.android.sdk.anvil.application;

import com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponent;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.dagger.SdkComponentManager;

/**
 * The feature host's graph (navigation host, payout verification), made on first use from the
 * bridging container of the SDK graph that the app built at its start.
 */
public interface SdkApplicationComponent {
    SdkActivityHostComponent.Builder provideActivityComponentBuilder();

    static SdkApplicationComponent getComponent() {
        return Holder.get();
    }

    interface Builder {
        Builder withSdkLegacyBridgingModule(SdkLegacyBridgingModule sdkLegacyBridgingModule);

        SdkApplicationComponent build();
    }

    final class Holder {
        private static SdkComponent sdkComponent;
        private static SdkApplicationComponent component;

        private Holder() {
        }

        static synchronized SdkApplicationComponent get() {
            SdkComponent current = SdkComponentManager.getSdkComponent();
            if (component == null || sdkComponent != current) {
                component = DaggerSdkApplicationComponent.builder()
                        .withSdkLegacyBridgingModule(new SdkLegacyBridgingModule(current.getBridgingContainer()))
                        .build();
                sdkComponent = current;
            }
            return component;
        }
    }
}
