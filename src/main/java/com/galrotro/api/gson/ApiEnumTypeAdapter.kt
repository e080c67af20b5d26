package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads an enum by [mapper] from its API string; a string it doesn't know (or null) is [default]. */
class ApiEnumTypeAdapter<T : Enum<T>>(
    private val mapper: (String?) -> T?,
    private val default: T
) : TypeAdapter<T>() {
    override fun write(out: JsonWriter, value: T?) {
        if (value == null) out.nullValue() else out.value(value.name)
    }

    override fun read(reader: JsonReader): T {
        val value = if (reader.peek() == JsonToken.NULL) null.also { reader.nextNull() } else reader.nextString()
        return mapper(value) ?: default
    }
}
