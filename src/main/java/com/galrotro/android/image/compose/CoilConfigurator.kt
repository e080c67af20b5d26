/*
 * Gathers image options for Compose into a caller-supplied Coil ImageRequest.Builder, in the same
 * way as CoilBuilder but with no step that loads anything. Most options write straight into that
 * builder. Transformations, however, are only collected in the public list, so whoever builds the
 * request has to pass that list to the builder.
 */
package com.galrotro.android.image.compose

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import com.galrotro.android.image.core.SgImageLoader

class CoilConfigurator(
    private val builder: ImageRequest.Builder,
) : ComposeBuilder {
    /**
     * Public so that the builder's owner can read it. Nothing here calls builder.transformations,
     * so transformation() has no effect until the owner applies this list.
     */
    val transformations = mutableListOf<Transformation>()

    override fun placeholder(@DrawableRes placeholderResId: Int): ComposeBuilder {
        builder.placeholder(placeholderResId)
        return this
    }

    override fun placeholder(placeholderDrawable: Drawable): ComposeBuilder {
        builder.placeholder(placeholderDrawable)
        return this
    }

    override fun error(@DrawableRes errorResId: Int): ComposeBuilder {
        builder.error(errorResId)
        return this
    }

    override fun resize(targetWidth: Int, targetHeight: Int): ComposeBuilder {
        builder.size(targetWidth, targetHeight)
        return this
    }

    override fun transformation(transformation: SgImageLoader.RequestLoader.Transformation): ComposeBuilder {
        transformations.add(
            when (transformation) {
                SgImageLoader.RequestLoader.Transformation.Circle -> CircleCropTransformation()
                is SgImageLoader.RequestLoader.Transformation.RoundedRectangle -> RoundedCornersTransformation(
                    transformation.cornerRadius
                )
            }
        )
        return this
    }

    override fun fade(fade: Boolean): ComposeBuilder {
        builder.crossfade(fade)
        return this
    }

    override fun allowHardware(allowHardware: Boolean): ComposeBuilder {
        builder.allowHardware(allowHardware)
        return this
    }
}
