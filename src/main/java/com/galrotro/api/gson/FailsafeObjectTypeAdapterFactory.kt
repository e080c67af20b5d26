/*
 * Gson factory that, for exactly one class, reads each value into a JsonElement tree and then
 * converts it with the next adapter in the chain, giving null when that conversion throws.
 */
package com.galrotro.api.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Reads a malformed value of [type] as null instead of failing the whole answer. */
class FailsafeObjectTypeAdapterFactory(private val type: Class<*>) : TypeAdapterFactory {

    override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        // The class must match exactly, so subclasses and all other types are left to other
        // factories.
        if (typeToken.rawType != type) return null
        // The delegate skips this factory, so it is the adapter Gson would otherwise use, and
        // reads don't recurse.
        val delegate = gson.getDelegateAdapter(this, typeToken)
        val elements = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                // Reading the whole element first consumes the value even when conversion fails,
                // so the reader stays in place for the rest of the answer; JSON that can't be
                // parsed into an element still throws.
                val element = elements.read(reader)
                return try {
                    delegate.fromJsonTree(element)
                } catch (e: JsonParseException) {
                    null
                } catch (e: IllegalStateException) {
                    null
                }
            }
        }
    }
}
