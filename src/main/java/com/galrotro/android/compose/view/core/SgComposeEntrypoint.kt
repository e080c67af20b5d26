/*
 * Wraps composable content in three layers: a context, the design-system theme, and image loading.
 * The context is outermost and image loading innermost, so the content sees all three. The context
 * defaults to the composition's current LocalContext, which re-provides the same value. Null
 * overrides fall back to DesignSystemDefaults.theme and to the loader that SgImageLoading chooses
 * for null.
 */
package com.galrotro.android.compose.view.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.design.abi.theme.DesignSystemDefaults
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImageLoading
import com.galrotro.android.image.core.SgImageLoader

/**
 * Wires up [SgImageLoading] and [DesignSystemTheme]
 */
@Composable
public fun SgComposeEntrypoint(
    context: Context = SgLegacyContext.getContext(),
    themeOverride: DesignSystemTheme? = null,
    sgImageLoaderOverride: SgImageLoader? = null,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalContext provides context) {
        // The theme sits outside SgImageLoading, so image loading can read theme locals.
        DesignSystemTheme(
            themeOverride ?: DesignSystemDefaults.theme,
            content = {
                SgImageLoading(
                    loader = sgImageLoaderOverride,
                    content = content,
                )
            }
        )
    }
}
