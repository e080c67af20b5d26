/*
 * Supplies the SgImageLoader to Compose. The companion's sgImageLoader reads LocalSgImageLoader,
 * and invoke provides the given loader to content. When loader is null it provides the current one
 * again, so a nested call without a loader leaves the loader unchanged.
 */
package com.galrotro.android.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.galrotro.android.image.core.SgImageLoader

interface SgImageLoading {
    val sgImageLoader: SgImageLoader

    companion object {
        val sgImageLoader: SgImageLoader
            @Composable
            get() = LocalSgImageLoader.current

        @Composable
        operator fun invoke(
            loader: SgImageLoader? = null,
            content: @Composable () -> Unit,
        ) {
            CompositionLocalProvider(
                LocalSgImageLoader provides (loader ?: LocalSgImageLoader.current),
                content = content
            )
        }
    }
}
