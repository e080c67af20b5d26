package com.galrotro.android.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GalroTroGson {

    /**
     * A new builder on each access, so what a caller registers on it stays out of standardGson.
     */
    val baseGsonBuilder: GsonBuilder
        get() = GsonBuilder()

    val standardGson: Gson = baseGsonBuilder.create()
}
