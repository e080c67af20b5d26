/*
 * Supplies the geofencing dependencies to Dagger: the Play services geofencing client, a private
 * preferences file for the counting repository, and a SQLite driver for the geofence database.
 * Providers chain by type, so the SharedPreferences feeds CountingRepository and the SqlDriver
 * feeds GeofencingDatabase.
 */
package com.galrotro.android.geofencing.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrotro.android.counting.CountingRepository;
import com.galrotro.android.geofencing.database.GeofencingDatabase;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.squareup.sqldelight.android.AndroidSqliteDriver;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.Module;
import dagger.Provides;

public final class GeofencingModule {
    /**
     * No instances; all providers are static members of the nested Companion module.
     */
    private GeofencingModule() {
    }

    @Module
    public static final class Companion {
        @Provides
        static GeofencingClient providesGeofencingClient(Context context) {
            return LocationServices.getGeofencingClient(context);
        }

        @Provides
        static SharedPreferences providesSharedPreferences(Context context) {
            // Every SharedPreferences this module injects is this one private file.
            return context.getSharedPreferences("galrotro_geofencing", Context.MODE_PRIVATE);
        }

        @Provides
        static CountingRepository providesCountingRepository(SharedPreferences preferences) {
            return new CountingRepository(preferences);
        }

        @Provides
        static SqlDriver providesAndroidDriver(Context context) {
            // The Schema creates the tables the first time this database file is opened.
            return new AndroidSqliteDriver(GeofencingDatabase.Schema, context, "galrotro_geofencing.db");
        }

        @Provides
        static GeofencingDatabase providesGeofencingDatabase(SqlDriver driver) {
            return new GeofencingDatabase(driver);
        }
    }
}
