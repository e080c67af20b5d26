/*
 * Converts warning codes between JSON strings and the enum. Writing emits the code string, or a
 * JSON null for a null value; reading maps a string through fromCode and turns a JSON null into
 * UNKNOWN.
 */
package com.galrotro.maps.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.maps.model.listing.LegacyListingWarningCode

/** A listing warning by its code; a code not known reads as UNKNOWN. */
class LegacyWarningCodeTypeAdapter : TypeAdapter<LegacyListingWarningCode>() {
    override fun write(out: JsonWriter, value: LegacyListingWarningCode?) {
        if (value == null) out.nullValue() else out.value(value.code)
    }

    override fun read(reader: JsonReader): LegacyListingWarningCode {
        // A JSON null has to be consumed with nextNull; otherwise the reader stays on it and
        // nextString throws.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return LegacyListingWarningCode.UNKNOWN
        }
        return LegacyListingWarningCode.fromCode(reader.nextString())
    }
}
