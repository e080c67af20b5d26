/*
 * Puts the SDK's start-up steps into one AppInitializer that runs them in a fixed order on the
 * application it is given.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.compose.feature.initializer.SgComposeAppInitializer;
import com.galrotro.android.contract.initializable.AppInitializer;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImplInitializer;
import com.galrotro.android.epoxy.GalroTroEpoxyInitializer;
import com.galrotro.android.mapbox.MapboxInitializer;
import com.galrotro.android.sdk.sale.MarketplaceControllerImplInitializer;
import com.galrotro.android.work.WorkManagerInitializer;
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerInitializer;

import dagger.Module;
import dagger.Provides;

import java.util.Arrays;
import java.util.List;

/** The SDK's start: each step in turn. */
@Module
public final class SdkAppInitializerModule {
    /**
     * Only static providers, so Dagger never needs an instance.
     */
    private SdkAppInitializerModule() {
    }

    /**
     * The list is built once per provision and reused by every call of the returned initializer.
     */
    @Provides
    static AppInitializer provideAppInitializer(MarketplaceControllerImplInitializer marketplace, MapboxInitializer mapbox,
            GalroTroEpoxyInitializer epoxy, WorkManagerInitializer workManager, MyTicketsRepositoryImplInitializer myTickets,
            SgComposeAppInitializer compose, GlobalContextPoolSchedulerInitializer contextPool) {
        // The activity callbacks and the UI's globals are in place before the steps that load data.
        List<AppInitializer> steps = Arrays.asList(contextPool, epoxy, compose, mapbox, workManager, marketplace, myTickets);
        // Runs each step in turn on the caller's thread. If one throws, the loop stops and the
        // later steps do not run.
        return application -> {
            for (AppInitializer step : steps) step.init(application);
        };
    }
}
