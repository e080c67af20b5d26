package com.galrotro.maps;

import com.galrotro.api.model.request.RequestState;
import com.galrotro.domain.common.model.venue.config.MapConfig;
import com.galrotro.domain.common.model.venue.config.VenueConfig;
import com.galrotro.maps.model.response.MapGeometryResponse;

import androidx.annotation.Nullable;
import io.reactivex.Observable;

/** Loads a legacy seat map's venue config (with its map config) and geometry on request. */
public interface LegacyMapDataController {
    Observable<VenueConfig> venueConfig();

    Observable<MapConfig> mapConfig();

    Observable<MapGeometryResponse> mapGeometry();

    Observable<RequestState> mapConfigRequestState();

    Observable<RequestState> mapGeometryRequestState();

    void requestMapConfig();

    void requestMapGeometry();

    /** The event's id once it is known. */
    @Nullable
    String eventIdIfAvailable();
}
