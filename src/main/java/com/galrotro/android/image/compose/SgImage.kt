/*
 * Wraps Coil's AsyncImage and SubcomposeAsyncImage in two SgImage overloads that read their image
 * loader from LocalSgImageLoader instead of taking it as a parameter. Both get that loader through
 * coilImageLoader, which accepts only a CoilSgImageLoader and throws otherwise, so one must be
 * provided higher in the composition. Both also pass the caller's modifier through
 * modifierForInspectionMode, which adds a gradient in previews when no placeholder or loading
 * content is given. The previews at the end supply the loader through SgImagePreview.
 */
package com.galrotro.android.image.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import com.galrotro.android.image.CoilSgImageLoader
import com.galrotro.android.image.core.SgImageLoader

/**
 * Painter-based overload: imageUrl may be null and is passed straight to Coil as the model, and
 * Coil shows the fallback painter, not error, for a null model.
 */
@Composable
fun SgImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = null,
    onLoading: ((State.Loading) -> Unit)? = null,
    onError: ((State.Error) -> Unit)? = null,
    onSuccess: ((State.Success) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.FillBounds,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
) {
    val imageLoader = coilImageLoader()

    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier.modifierForInspectionMode(placeholder != null),
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading?.let { { onLoading(State.Loading(it.painter)) } },
        onSuccess = onSuccess?.let { { onSuccess(State.Success(it.painter)) } },
        onError = onError?.let { { onError(State.Error(it.painter)) } },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

/**
 * Slot-based overload: contentScale, alpha and colorFilter are not passed to SubcomposeAsyncImage;
 * they reach the success content only inside SgImageAttributes, so that content must apply them
 * itself.
 */
@Composable
fun SgImage(
    imageUrl: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    loading: (@Composable () -> Unit)? = null,
    error: (@Composable () -> Unit)? = null,
    contentScale: ContentScale = ContentScale.FillBounds,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    success: (@Composable (SgImageAttributes) -> Unit)
) {
    val imageLoader = coilImageLoader()

    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier.modifierForInspectionMode(loading != null),
        loading = loading?.let { { loading() } },
        success = {
            success(
                SgImageAttributes(
                    painter = it.painter,
                    contentDescription = contentDescription,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter,
                )
            )
        },
        error = error?.let { { error() } },
        alignment = alignment,
    )
}

/**
 * In inspection mode (previews), draws a gradient background behind the image when there is
 * no placeholder, since the image itself cannot be loaded there.
 */
private fun Modifier.modifierForInspectionMode(
    hasPlaceholder: Boolean
) = composed {
    // A placeholder or a normal runtime context leaves the caller's modifier unchanged.
    if (hasPlaceholder || !LocalInspectionMode.current) {
        this
    } else {
        val background = Modifier.background(
            brush = Brush.radialGradient(
                listOf(
                    MaterialTheme.colors.primaryVariant,
                    MaterialTheme.colors.secondaryVariant
                ),
                radius = 20f,
                tileMode = TileMode.Mirror
            )
        )

        // Putting the background ahead of the caller's modifiers makes it outermost, so it fills
        // the whole area, including any padding the caller adds.
        background.then(this)
    }
}

@Composable
@ReadOnlyComposable
private fun coilImageLoader(): ImageLoader {
    // Any current value other than a CoilSgImageLoader fails with IllegalStateException during
    // composition. The function only reads a composition local, which is why it can be
    // ReadOnlyComposable.
    return when (val imageLoader = LocalSgImageLoader.current) {
        is CoilSgImageLoader -> imageLoader.coilImageLoader
        else -> error("Current context has no or incompatible SgImageLoader")
    }
}

@Preview
@Composable
fun PreviewAsyncNoPlaceholder() {
    SgImagePreview {
        // With no placeholder, this preview shows the inspection-mode gradient.
        SgImage(imageUrl = "https://picsum.photos/200/300", contentDescription = null)
    }
}

@Preview
@Composable
fun PreviewAsyncWithPlaceholder() {
    SgImagePreview {
        SgImage(
            imageUrl = "https://picsum.photos/200/300",
            contentDescription = null,
            placeholder = ColorPainter(MaterialTheme.colors.primary)
        )
    }
}

@Preview
@Composable
fun PreviewSubcomposedNoLoading() {
    SgImagePreview {
        SgImage(imageUrl = "https://picsum.photos/200/300", contentDescription = null) { state ->
            Image(painter = state.painter, contentDescription = state.contentDescription)
        }
    }
}

@Preview
@Composable
fun PreviewSubcomposedWithLoadingContent() {
    SgImagePreview {
        SgImage(
            imageUrl = "https://picsum.photos/200/300",
            contentDescription = null,
            loading = { CircularProgressIndicator() },
            error = { Icon(Icons.Default.Close, "") },
        ) { state ->
            Image(painter = state.painter, contentDescription = state.contentDescription)
        }
    }
}

@Composable
private fun SgImagePreview(content: @Composable () -> Unit) {
    // Provides a CoilSgImageLoader so that coilImageLoader's check passes in previews. A new Coil
    // ImageLoader is built from the application context each time this composes.
    CompositionLocalProvider(
        values = *arrayOf(
            LocalSgImageLoader provides CoilSgImageLoader(
                context = LocalContext.current,
                coilImageLoader = ImageLoader.Builder(LocalContext.current.applicationContext).build()
            )
        ),
        content = content
    )
}
