/*
 * Adapts Coil's ImageLoader to the SgImageLoader interface. Each load overload starts a Coil
 * ImageRequest.Builder on the application context and wraps it in a CoilBuilder, together with
 * this loader's enqueue and executeBlocking functions. Chained options write straight into that
 * builder, while transformations are held in a list that is copied in only when get, fetch or into
 * builds the request. get blocks and returns a software Bitmap; fetch and into enqueue the
 * request. CoilTarget turns Coil's Drawable callbacks into SgImageLoader bitmap callbacks.
 */
package com.galrotro.android.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleOwner
import coil.ImageLoader
import coil.executeBlocking
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Size
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import coil.util.CoilUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.image.core.SoftwareBitmapRenderingTarget

class CoilSgImageLoader(
    context: Context,
    val coilImageLoader: ImageLoader
) : SgImageLoader {
    /**
     * Requests are built on the application context, so the builders do not keep the passed
     * context, for example an Activity.
     */
    private val application = context.applicationContext

    /**
     * Internal so that each CoilBuilder can take it as its execute function through ::enqueue.
     */
    internal fun enqueue(imageRequest: ImageRequest): Disposable = coilImageLoader.enqueue(imageRequest)

    override fun dispose(imageView: ImageView) {
        CoilUtils.dispose(imageView)
    }

    /**
     * The three load overloads differ only in the data object handed to Coil; everything else is
     * configured on the returned CoilBuilder.
     */
    override fun load(path: String): SgImageLoader.RequestLoader {
        return CoilBuilder(
            ImageRequest.Builder(application)
                .data(path),
            ::enqueue,
            coilImageLoader::executeBlocking
        )
    }

    override fun load(uri: Uri): SgImageLoader.RequestLoader {
        return CoilBuilder(
            ImageRequest.Builder(application)
                .data(uri),
            ::enqueue,
            coilImageLoader::executeBlocking
        )
    }

    override fun load(resourceId: Int): SgImageLoader.RequestLoader {
        return CoilBuilder(
            ImageRequest.Builder(application)
                .data(resourceId),
            ::enqueue,
            coilImageLoader::executeBlocking
        )
    }

    /**
     * Coil calls the Drawable overloads, which forward to the wrapped target. onSuccess converts
     * with toBitmap, which is why the target form of into enables allowConversionToBitmap.
     */
    class CoilTarget(private val wrapped: SgImageLoader.Target) : SgImageLoader.Target, coil.target.Target {
        override fun onError(error: Drawable?) = wrapped.onError()
        override fun onStart(placeholder: Drawable?) = wrapped.onStart()
        override fun onSuccess(result: Drawable) = wrapped.onSuccess(result.toBitmap())

        override fun onError() = wrapped.onError()
        override fun onStart() = wrapped.onStart()
        override fun onSuccess(bitmap: Bitmap) = wrapped.onSuccess(bitmap)
    }

    internal class CoilBuilder(
        private val builder: ImageRequest.Builder,
        private val execute: (ImageRequest) -> Disposable,
        private val executeBlocking: (ImageRequest) -> ImageResult,
    ) : SgImageLoader.RequestLoader {
        /**
         * Kept apart from the builder because Coil's transformations(list) sets the whole list;
         * each terminal call copies this list in just before build.
         */
        private val transformations = mutableListOf<Transformation>()

        /**
         * Leaves the builder untouched, so a placeholder set earlier in the chain still applies.
         */
        override fun noPlaceholder(): SgImageLoader.RequestLoader = this

        override fun placeholder(@DrawableRes placeholderResId: Int): SgImageLoader.RequestLoader = apply {
            builder.placeholder(placeholderResId)
        }

        override fun placeholder(placeholderDrawable: Drawable): SgImageLoader.RequestLoader = apply {
            builder.placeholder(placeholderDrawable)
        }

        override fun error(@DrawableRes errorResId: Int): SgImageLoader.RequestLoader = apply {
            builder.error(errorResId)
        }

        override fun resize(targetWidth: Int, targetHeight: Int): SgImageLoader.RequestLoader = apply {
            builder.size(targetWidth, targetHeight)
        }

        override fun transformation(transformation: SgImageLoader.RequestLoader.Transformation): SgImageLoader.RequestLoader = apply {
            transformations.add(
                when (transformation) {
                    // Circle is matched by equality and RoundedRectangle by type, because only the
                    // latter carries a cornerRadius.
                    SgImageLoader.RequestLoader.Transformation.Circle -> CircleCropTransformation()
                    is SgImageLoader.RequestLoader.Transformation.RoundedRectangle -> RoundedCornersTransformation(transformation.cornerRadius)
                }
            )
        }

        override fun fade(fade: Boolean): SgImageLoader.RequestLoader = apply {
            builder.crossfade(fade)
        }

        override fun allowHardware(allowHardware: Boolean): SgImageLoader.RequestLoader = apply {
            builder.allowHardware(allowHardware)
        }

        /**
         * These settings come last, so they override an earlier allowHardware(true). The call
         * blocks the current thread, and it returns null when the result carries no drawable, such
         * as an error with no error image.
         */
        override fun get(): Bitmap? {
            builder.transformations(transformations)
            builder.allowConversionToBitmap(true)
            builder.allowHardware(false)

            val result = executeBlocking(builder.build())
            return result.drawable?.toBitmap()
        }

        /**
         * Loads with no target, and the returned Disposable is dropped, so this request cannot be
         * cancelled from here.
         */
        override fun fetch() {
            builder.transformations(transformations)
            execute(builder.build())
        }

        override fun into(
            target: ImageView
        ): SgImageLoader.Disposable {
            builder.transformations(transformations)
            builder.target(target)

            // Runs after the chained options, so it overrides them: resize(100, 100) on an
            // ImageView with adjustViewBounds set ends up as Size.ORIGINAL.
            configForTarget(target)

            return CoilDisposable(execute(builder.build()))
        }

        override fun into(
            target: SgImageLoader.Target,
            bindToLifecycleOwner: LifecycleOwner?
        ): SgImageLoader.Disposable {
            builder.transformations(transformations)

            builder.allowConversionToBitmap(true)
            builder.target(CoilTarget(target))
            // With no owner, the lifecycle is left at Coil's default.
            if (bindToLifecycleOwner != null) builder.lifecycle(bindToLifecycleOwner)

            // Receives the caller's target rather than the CoilTarget, so the
            // SoftwareBitmapRenderingTarget check sees the real type; the ImageView branch cannot
            // match here.
            configForTarget(target)

            return CoilDisposable(execute(builder.build()))
        }

        // Software targets need a non-hardware bitmap; views that adjust their bounds need the original size.
        private fun configForTarget(target: Any) {
            if (target is SoftwareBitmapRenderingTarget) builder.allowHardware(false)
            if (target is ImageView && target.adjustViewBounds) builder.size(Size.ORIGINAL)
        }

        /**
         * Wraps Coil's Disposable so that callers only see SgImageLoader types.
         */
        private class CoilDisposable(val wrapped: Disposable) : SgImageLoader.Disposable {
            override val isDisposed: Boolean get() = wrapped.isDisposed
            override fun dispose(): Unit = wrapped.dispose()
        }

        /**
         * Coil keeps one listener per builder, so a second call replaces the first. Only success
         * and error reach the SgImageLoader listener; start and cancel are not forwarded.
         */
        override fun listener(listener: SgImageLoader.Listener): CoilBuilder = apply {
            builder.listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    listener.onSuccess()
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    listener.onError(result.throwable)
                }
            })
        }
    }
}
