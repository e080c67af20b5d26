/*
 * Reports whether a venue's Mapbox GL style URLs lack both a vector and a raster entry. Every
 * level of the config chain must be non-null.
 */
package com.galrotro.maps.util;

import com.galrotro.domain.common.model.venue.config.VenueConfig;
import com.galrotro.domain.common.model.venue.config.mapbox.StyleUrls;
import com.galrotro.java.util.SgTextUtils;

public class VenueConfigUtil {

    private VenueConfigUtil() {
        throw new AssertionError("no new instances");
    }

    public static boolean hasNeitherVectorNorRasterStyles(VenueConfig config) {
        StyleUrls mapboxgl = config.mapConfig.sources.mapboxgl.styleUrls;
        return SgTextUtils.isEmpty(mapboxgl.vector) && SgTextUtils.isEmpty(mapboxgl.raster);
    }
}
