/*
 * Supplies the my-tickets feature delegate as an anonymous implementation that overrides nothing.
 * It also supplies a secure entry feature provider built with its no-argument constructor. Neither
 * provider is scoped.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider;
import dagger.Module;
import dagger.Provides;

/** The host app adds nothing to the "my tickets" feed. */
@Module
public class SdkMyTicketsFeatureDelegateModule {
    @Provides
    MyTicketsFeatureDelegate provideMyTicketsFeatureDelegate() {
        return new MyTicketsFeatureDelegate() {
        };
    }

    @Provides
    SecureEntryFeatureProvider provideSecureEntryFeature() {
        return new SecureEntryFeatureProvider();
    }
}
