/*
 * A Dagger module binding LegacyLocationController. The provider is unscoped, so each injection
 * point gets a new instance, and Dagger must be able to supply all five parameters for the graph
 * to compile.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.SdkPreferences;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationControllerModule {
    @Provides
    LegacyLocationController provideLocationController$legacy_galrotro_location_core_release(FusedLocationProviderApiWrapper locationProvider,
            RxSchedulerFactory2 schedulers, SdkPreferences preferences, GeocodeMapper geocodeMapper, PermissionChecker permissionChecker) {
        return new LegacyLocationController() {
        };
    }
}
