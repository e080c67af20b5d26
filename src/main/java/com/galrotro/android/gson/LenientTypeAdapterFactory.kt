package com.galrotro.android.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes every type in lenient mode (unquoted or single-quoted names and strings,
 * comments), through the adapter Gson would otherwise use.
 */
class LenientTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                out.isLenient = true
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T {
                reader.isLenient = true
                return delegate.read(reader)
            }
        }
    }
}
