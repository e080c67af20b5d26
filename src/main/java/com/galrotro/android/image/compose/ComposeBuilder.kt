/*
 * The options of an image request made from Compose. They match the loader's request options but
 * leave out noPlaceholder, a listener and the terminal calls, and each returns the builder so
 * calls chain.
 */
package com.galrotro.android.image.compose

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.galrotro.android.image.core.SgImageLoader

/**
 * The request options of a Compose image.
 */
interface ComposeBuilder {
    fun placeholder(@DrawableRes placeholderResId: Int): ComposeBuilder

    fun placeholder(placeholderDrawable: Drawable): ComposeBuilder

    fun error(@DrawableRes errorResId: Int): ComposeBuilder

    fun resize(targetWidth: Int, targetHeight: Int): ComposeBuilder

    fun transformation(transformation: SgImageLoader.RequestLoader.Transformation): ComposeBuilder

    fun fade(fade: Boolean): ComposeBuilder

    fun allowHardware(allowHardware: Boolean): ComposeBuilder
}
