package com.galrotro.android.compose.feature.initializer

import android.app.Application
import com.galrotro.android.image.compose.appSgImageLoader
import com.galrotro.android.image.core.SgImageLoader

/**
 * Started with the SDK: makes the SDK's image loader the one that every Compose screen's SgImage
 * loads with (through LocalSgImageLoader), unless the screen provides another.
 */
class SgComposeAppInitializer(private val sgImageLoader: SgImageLoader) {
    fun init(application: Application) {
        appSgImageLoader = sgImageLoader
    }
}
