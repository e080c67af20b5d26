/*
 * A Dagger module for location. It wraps Play services' fused location client, provides two
 * geocoders told apart by qualifiers, exposes one of them as the unqualified GeocodeMapper, and
 * builds the country determiner on that one.
 */
package com.galrotro.android.location.dagger;

import android.content.Context;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.google.android.gms.location.LocationServices;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

@Module
public class LocationModule {
    @Provides
    FusedLocationProviderApiWrapper providerFusedLocationProviderApiWrapper$legacy_galrotro_location_core_release(Context context) {
        // The client is created for the given Context on every injection, since the provider has
        // no scope.
        return new FusedLocationProviderApiWrapper(LocationServices.getFusedLocationProviderClient(context));
    }

    @Provides
    @Named("android")
    GeocodeMapper provideGeocodeMapperAndroid$legacy_galrotro_location_core_release(Context context, Logger logger) {
        return new GeocodeMapper() {
        };
    }

    @Provides
    @Named("googlePlay")
    GeocodeMapper provideGeocodeMapperGooglePlay$legacy_galrotro_location_core_release(Logger logger) {
        return new GeocodeMapper() {
        };
    }

    /** The platform's geocoder, with Play services' as the other. */
    @Provides
    GeocodeMapper provideGeocodeMapper$legacy_galrotro_location_core_release(@Named("android") GeocodeMapper android,
            @Named("googlePlay") GeocodeMapper googlePlay) {
        // Whoever injects a plain GeocodeMapper, including the country determiner below, gets the
        // "android" instance.
        return android;
    }

    @Provides
    CountryDeterminer provideBaseCountryDeterminer$legacy_galrotro_location_core_release(LegacyLocationController locationController,
            AuthController authController, GeocodeMapper geocodeMapper) {
        return new CountryDeterminer() {
        };
    }
}
