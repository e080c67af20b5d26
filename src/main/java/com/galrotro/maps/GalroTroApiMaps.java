/*
 * Reactive map geometry lookups, by venue slug or by a full map URL.
 */
package com.galrotro.maps;

import com.galrotro.maps.model.response.MapGeometryResponse;

import rx.Single;

public interface GalroTroApiMaps {

    Single<MapGeometryResponse> map(String venueSlug);

    Single<MapGeometryResponse> mapByUrl(String mapUrl);
}
