/*
 * Gson factory for a base type whose JSON objects carry a key field. Reading parses the whole
 * object, reads that field as keyType, and converts the object with the delegate adapter of the
 * subtype registered for the key, or of the default subtype. Writing uses the delegate adapter of
 * the value's runtime class. Registrations go into a plain mutable map, which each read consults.
 */
package com.galrotro.api.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads [baseType] as the subtype that the JSON field [keyField] names (read as a [keyType]); a key
 * with no subtype registered reads as the default subtype.
 */
class PolymorphicTypeAdapterFactory<B, K> private constructor(
    private val baseType: Class<B>,
    private val keyType: Class<K>,
    private val keyField: String
) : TypeAdapterFactory {
    private val subtypes = mutableMapOf<K, Class<out B>>()
    private var defaultSubtype: Class<out B>? = null

    fun registerDefaultSubtype(subtype: Class<out B>) = apply { defaultSubtype = subtype }

    /**
     * Registering the same key again replaces the earlier subtype.
     */
    fun registerSubtype(subtype: Class<out B>, key: K) = apply { subtypes[key] = subtype }

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != baseType) return null
        val elements = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<B>() {
            override fun write(out: JsonWriter, value: B?) {
                if (value == null) {
                    out.nullValue()
                } else {
                    // The value's own adapter writes it, and no key field is added beyond what
                    // that adapter writes.
                    val adapter = gson.getDelegateAdapter(this@PolymorphicTypeAdapterFactory, TypeToken.get(value.javaClass as Class<B>))
                    adapter.write(out, value)
                }
            }

            override fun read(reader: JsonReader): B? {
                val element = elements.read(reader)
                // JSON null, arrays and primitives read as null rather than failing.
                if (element == null || !element.isJsonObject) return null
                // A missing key field gives a null key. For example, with subtypes registered for
                // "a" and "b" and a default, {"type":"c"} reads as the default subtype; with no
                // default, it reads as null.
                val key = element.asJsonObject.get(keyField)?.let { gson.fromJson(it, keyType) }
                val subtype = subtypes[key] ?: defaultSubtype ?: return null
                // The subtype's raw type differs from baseType, so this factory doesn't match it
                // and the subtype's own adapter converts the tree.
                return gson.getDelegateAdapter(this@PolymorphicTypeAdapterFactory, TypeToken.get(subtype)).fromJsonTree(element)
            }
        } as TypeAdapter<T>
    }

    companion object {
        @JvmStatic
        fun <B, K> of(baseType: Class<B>, keyType: Class<K>, keyField: String) = PolymorphicTypeAdapterFactory(baseType, keyType, keyField)
    }
}
