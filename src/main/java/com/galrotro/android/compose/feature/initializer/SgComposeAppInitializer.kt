package com.galrotro.android.compose.feature.initializer

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializer
import com.galrotro.android.image.core.SgImageLoader

/** Hands the SDK's image loader to its Compose screens. */
class SgComposeAppInitializer(private val imageLoader: SgImageLoader) : AppInitializer {
    override fun init(application: Application) {
        sgImageLoader = imageLoader
    }

    companion object {
        /** The image loader of the SDK's Compose screens, set at the SDK's start. */
        @JvmStatic
        var sgImageLoader: SgImageLoader? = null
            private set
    }
}
