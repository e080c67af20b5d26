package com.galrotro.android.mapbox

import android.app.Application
import android.content.Context
import com.galrotro.android.contract.initializable.AppInitializer

/** Sets up the map renderer once, before the first map is shown. */
class MapboxInitializer : AppInitializer {
    override fun init(application: Application) = Companion.init(application)

    companion object {
        @JvmStatic
        var initialized = false
            private set

        @JvmStatic
        fun init(context: Context) {
            initialized = true
        }
    }
}
