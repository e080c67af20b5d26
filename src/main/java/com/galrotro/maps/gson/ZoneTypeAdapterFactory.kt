package com.galrotro.maps.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.map.Zone

/**
 * Matches only the exact Zone class, not subclasses.
 */
object ZoneTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return if (type.rawType == Zone::class.java) {
            ZoneTypeAdapter(gson, type as TypeToken<Zone>, this).nullSafe() as TypeAdapter<T>
        } else {
            null
        }
    }

    private class ZoneTypeAdapter(
        val gson: Gson,
        val type: TypeToken<Zone>,
        val parentFactory: TypeAdapterFactory,
    ) : TypeAdapter<Zone>() {

        override fun write(out: JsonWriter, value: Zone) {
            // The delegate skips this factory, so writing uses the next adapter for Zone instead
            // of recursing here.
            gson.getDelegateAdapter(parentFactory, type).write(out, value)
        }

        // Zones are serialized as a bare list of polygons (lists of points)
        override fun read(`in`: JsonReader): Zone {
            // A JSON value like [[a, b, c], [d, e]] yields a Zone with two polygons. A JSON null
            // is handled by the null-safe wrapper and never reaches here.
            val polygon = gson.getDelegateAdapter(
                parentFactory,
                TypeToken.getParameterized(
                    List::class.java,
                    TypeToken.getParameterized(
                        List::class.java,
                        MapPoint::class.java,
                    ).type,
                )
            ).read(`in`) as List<List<MapPoint>>

            return Zone(polygon = polygon)
        }
    }
}
