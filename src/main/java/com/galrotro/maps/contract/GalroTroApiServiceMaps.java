/*
 * Retrofit endpoints for map geometry: one inserts an id into maps/{id}.json, the other calls a
 * full URL, and both send the point count.
 */
package com.galrotro.maps.contract;

import com.galrotro.maps.model.response.MapGeometryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GalroTroApiServiceMaps {

    @GET("maps/{id}.json")
    Call<MapGeometryResponse> map(@Path("id") String idOrStream, @Query("points") int numberOfPoints);


    @GET
    Call<MapGeometryResponse> mapByUrl(@Url String mapUrl, @Query("points") int numberOfPoints);

}
