/*
 * Chooses between two Gson-backed Retrofit converter factories for each service method. Methods
 * carrying the Lenient annotation get the lenient Gson, which is built from the base builder plus
 * LenientTypeAdapterFactory, and all other methods get the standard Gson. Each override only looks
 * for that marker and then delegates, so the chosen factory builds the actual converter.
 */
package com.galrotro.retrofit

import com.galrotro.android.gson.Lenient
import com.galrotro.android.gson.LenientTypeAdapterFactory
import com.galrotro.android.gson.GalroTroGson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Simple converter solution that enables lenient converter only when caller asks for it.
 *
 * By default this converter will prefer defaultConverter instance.
 */
class GalroTroConverter(
    private val defaultConverter: GsonConverterFactory = GsonConverterFactory.create(
        GalroTroGson.standardGson
    ),
    private val lenientConverter: GsonConverterFactory = GsonConverterFactory.create(
        GalroTroGson.baseGsonBuilder
            .registerTypeAdapterFactory(LenientTypeAdapterFactory())
            .create()
    )
) : Converter.Factory() {

    /**
     * Retrofit passes the service method's annotations here, so Lenient must sit on the method,
     * and the lookup compares annotation classes rather than instances.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (annotations.any { it.annotationClass == Lenient::class }) {
            lenientConverter.responseBodyConverter(type, annotations, retrofit)
        } else {
            defaultConverter.responseBodyConverter(type, annotations, retrofit)
        }

    /**
     * Only methodAnnotations are checked, so a Lenient mark on the body parameter alone still
     * selects the default converter.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (methodAnnotations.any { it.annotationClass == Lenient::class }) {
            lenientConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        } else {
            defaultConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }
}
