/*
 * Builds the directions widget's controller and interactor from their dependencies for Dagger.
 */
package com.galrotro.android.dayofevent.widgets.directions;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.Module;
import dagger.Provides;

/** The directions widget. */
@Module
public class MapWidgetModule {
    /**
     * With no scope annotation, each injection gets a new controller; the interactor, location
     * client, network status and schedulers come from the graph.
     */
    @Provides
    MapWidgetController provideMapWidgetController(MapWidgetInteractor interactor, MapWidgetLocationClient locationClient,
            NetworkStatusService networkStatusService, RxSchedulerFactory2 rxSchedulerFactory2) {
        return new MapWidgetController(interactor, locationClient, networkStatusService, rxSchedulerFactory2);
    }

    /**
     * The interactor gets the directions API that GoogleMapsDirectionsModule provides.
     */
    @Provides
    MapWidgetInteractor provideMapWidgetInteractor(GoogleMapsDirectionsApi googleMapsDirectionsApi) {
        return new MapWidgetInteractor(googleMapsDirectionsApi);
    }
}
