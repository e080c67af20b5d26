package com.galrotro.android.image.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import com.galrotro.android.compose.feature.initializer.SgComposeAppInitializer
import com.galrotro.android.image.core.SgImageLoader

/**
 * The image loader of Compose content: the one SgImageLoading provides, else the one the SDK's
 * start set.
 */
val LocalSgImageLoader: ProvidableCompositionLocal<SgImageLoader> = compositionLocalWithComputedDefaultOf {
    SgComposeAppInitializer.sgImageLoader ?: error("No SgImageLoader provided")
}
