/*
 * A single shared Gson adapter that reads the first two numbers of a JSON array and ignores any
 * that follow.
 */
package com.galrotro.maps.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.maps.model.map.MapPoint

/** A [MapPoint] as a `[latitude, longitude]` pair. */
object MapPointTypeAdapter : TypeAdapter<MapPoint>() {
    override fun write(out: JsonWriter, value: MapPoint) {
        out.beginArray().value(value.latitude).value(value.longitude).endArray()
    }

    override fun read(reader: JsonReader): MapPoint {
        reader.beginArray()
        val point = MapPoint(reader.nextDouble(), reader.nextDouble())
        // Entries after the second are skipped so that endArray can close the array; with fewer
        // than two entries, nextDouble throws.
        while (reader.hasNext()) reader.skipValue()
        reader.endArray()
        return point
    }
}
