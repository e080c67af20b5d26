package com.galrotro.maps.contract;

import com.galrotro.maps.model.listing.LegacyListingsResponse;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The legacy listings of an event, for the legacy seat map (the client id goes in a header, as a path may not follow a query). */
public interface GalroTroApiServiceLegacyListings {

    @GET("events/{eventId}/legacy_listings")
    Single<LegacyListingsResponse> listings(
            @Header("X-Client-Id") String sevenpackClientId,
            @Path("eventId") Long eventId,
            @QueryMap Map<String, String> queryMap,
            @Query("access_code") String accessCode);
}
