package com.galrotro.retrofit

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * If an API endpoint uses enums in query or form parameters Retrofit will replace them with names. That
 * leads to incorrect serialization when enums have [SerializedName] attribute on a different value. For
 * example an enum constant `EnumName` annotated with `@SerializedName("1")` is sent as `EnumName` instead of `1`.
 * By adding this converter you're telling Retrofit to use a proper attribute or to keep name if there is
 * no attribute.
 */
class EnumConverterFactory : Converter.Factory() {

    private val converter = Converter<Enum<*>, String> { e ->
        runCatching { e.declaringJavaClass.getDeclaredField(e.name) }
            .getOrNull()
            ?.getAnnotation(SerializedName::class.java)
            ?.value
            ?: e.name
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Null lets Retrofit try the next factory, so non-enum parameters keep their usual
        // conversion.
        return if (getRawType(type).isEnum) {
            converter
        } else null
    }
}
