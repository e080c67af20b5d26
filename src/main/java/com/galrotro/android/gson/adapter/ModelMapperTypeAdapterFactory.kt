/*
 * A Gson factory that reads one type by way of another. Gson asks create for each type it needs;
 * for the target or base type it gets an adapter that reads the origin model with Gson's own
 * adapter and passes the result through the mapper.
 */
package com.galrotro.android.gson.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type

/**
 * Reads [targetModelClass] (or [baseType], when given) by reading [originModelClass] from the JSON
 * and mapping it with [modelMapper]. It only reads.
 */
class ModelMapperTypeAdapterFactory<O, T>(
    private val modelMapper: ModelMapper<O, T>,
    private val baseType: Type? = null,
    private val originModelClass: Class<O>,
    private val targetModelClass: Class<T>
) : TypeAdapterFactory {

    fun interface ModelMapper<O, T> {
        fun map(origin: O): T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Returning null lets Gson try its next factory. With baseType null only the raw class can
        // match, since a requested type is never null.
        if (type.rawType != targetModelClass && type.type != baseType) return null
        val origin = gson.getAdapter(originModelClass)
        return object : TypeAdapter<T>() {
            // A JSON null reads as a null origin and yields null without calling the mapper.
            override fun read(reader: JsonReader): T? = origin.read(reader)?.let { modelMapper.map(it) }

            override fun write(out: JsonWriter, value: T) = throw UnsupportedOperationException("$targetModelClass is only read")
        } as TypeAdapter<R>
    }
}
