package com.galrotro.android.image.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import com.galrotro.android.image.core.SgImageLoader

/**
 * The app's loader, set at start-up by SgComposeAppInitializer.
 */
@Volatile
internal var appSgImageLoader: SgImageLoader? = null

/**
 * The image loader of Compose content: the one SgImageLoading provides, else the app's.
 */
val LocalSgImageLoader: ProvidableCompositionLocal<SgImageLoader> = compositionLocalWithComputedDefaultOf {
    appSgImageLoader ?: error("No SgImageLoader provided")
}
