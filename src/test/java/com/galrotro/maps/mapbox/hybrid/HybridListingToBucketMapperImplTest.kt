/*
 * Tests seatingChartFor on geometry passed in directly. The mapper gets never-emitting observables
 * and trampoline schedulers, so nothing runs on another thread. Geometry with one zone yields a
 * ZONE chart with a single bucket that holds only that zone's listings. A listing whose zone has
 * no geometry, or whose zone was parsed as JSON null, is left out. Geometry with no zones yields
 * NONE.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.gson.MapsGson
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.map.Zone
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class HybridListingToBucketMapperImplTest {
    private val mapper = HybridListingToBucketMapperImpl(
        Observable.never(), Observable.never(), HybridMapModelConverter(), Schedulers.trampoline(), Schedulers.trampoline()
    )

    /**
     * Each listing's map key uses its section, with the row "$section r:1". The deal quality is
     * the last argument.
     */
    private fun listing(id: String, section: String, dealQuality: Int) =
        Listing(id, Listing.MapKey(section, "$section r:1"), null, 1, dealQuality)

    @Test
    fun aVenueOfZonesBucketsByZoneWithTheBestDealsBucketAndOneWithoutPlacesHasNoChart() {
        // A 2 by 4 rectangle. Its four points average to (1.0, 2.0), and its bounds are centred
        // there too, which matches the center asserted below.
        val ring = listOf(MapPoint(0.0, 0.0), MapPoint(0.0, 4.0), MapPoint(2.0, 4.0), MapPoint(2.0, 0.0))
        val zones = MapGeometryResponse(MapPoint(0.0, 0.0), zones = mapOf("lower" to Zone(listOf(ring))))
        // Listing c is in "upper", which has no geometry, so only a and b land in the bucket.
        val listings = listOf(listing("a", "lower", 2), listing("b", "lower", 9), listing("c", "upper", 5))

        val chart = mapper.seatingChartFor(listings, zones)

        assertEquals(HybridSeatingChartType.ZONE, chart.type)
        val zone = chart.buckets.single() as HybridListingBucketMeta.Zone
        assertEquals("lower", zone.zoneKey)
        assertEquals(listOf("a", "b"), zone.listings.map { it.id })
        assertEquals(MapPoint(1.0, 2.0), zone.center)
        assertEquals(7, zone.bucket)
        // The same listings against geometry with no zones give a chart of type NONE.
        assertEquals(HybridSeatingChartType.NONE, mapper.seatingChartFor(listings, MapGeometryResponse(MapPoint(0.0, 0.0))).type)
    }

    @Test
    fun aZoneThatTheServerSendsAsNullIsLeftOutOfTheChart() {
        // Parses geometry in which "upper" is present as a key but its value is null.
        val geometry = MapsGson.legacyListingsGson.fromJson(
            """{"center":[0,0],"zones":{"upper":null,"lower":[[[0,0],[0,4],[2,4],[2,0]]]}}""", MapGeometryResponse::class.java
        )

        // Listing c's zone key exists, but it has no rings, so c gets no bucket.
        val chart = mapper.seatingChartFor(listOf(listing("a", "lower", 2), listing("c", "upper", 5)), geometry)

        assertEquals("lower", (chart.buckets.single() as HybridListingBucketMeta.Zone).zoneKey)
    }
}
