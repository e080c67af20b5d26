/*
 * An image-loading contract. load picks the source and returns a RequestLoader, whose options set
 * up one request and whose get, fetch or into run it. into hands back a Disposable, and Target and
 * Listener receive the outcome.
 */
package com.galrotro.android.image.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner

/**
 * Loads images from a URL, a Uri or a drawable resource into views, targets or bitmaps.
 */
interface SgImageLoader {
    fun dispose(imageView: ImageView)

    fun load(path: String): RequestLoader

    fun load(uri: Uri): RequestLoader

    fun load(@DrawableRes resourceId: Int): RequestLoader

    /**
     * One request: the options return the same loader, a terminal call (get, fetch or into)
     * runs it.
     */
    interface RequestLoader {
        fun noPlaceholder(): RequestLoader

        fun placeholder(@DrawableRes placeholderResId: Int): RequestLoader

        fun placeholder(placeholderDrawable: Drawable): RequestLoader

        fun error(@DrawableRes errorResId: Int): RequestLoader

        fun resize(targetWidth: Int, targetHeight: Int): RequestLoader

        fun transformation(transformation: Transformation): RequestLoader

        fun fade(fade: Boolean): RequestLoader

        fun allowHardware(allowHardware: Boolean): RequestLoader

        fun listener(listener: Listener): RequestLoader

        fun get(): Bitmap?

        fun fetch()

        fun into(target: ImageView): Disposable

        /**
         * The owner is nullable, so a target can be loaded without one.
         */
        fun into(target: Target, bindToLifecycleOwner: LifecycleOwner?): Disposable

        /**
         * Sealed, so a when over the shape needs only the Circle and RoundedRectangle cases.
         */
        sealed class Transformation {
            object Circle : Transformation()

            class RoundedRectangle(val cornerRadius: Float) : Transformation()
        }
    }

    /**
     * A Target receives a bitmap rather than a view, for loads that are not drawn into an
     * ImageView.
     */
    interface Target {
        fun onError()

        fun onStart()

        fun onSuccess(bitmap: Bitmap)
    }

    interface Disposable {
        val isDisposed: Boolean

        fun dispose()
    }

    interface Listener {
        fun onSuccess()

        fun onError(throwable: Throwable)
    }
}
