/*
 * Builds a Coil ImageLoader with default settings and wraps it in the SDK's SgImageLoader.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.image.CoilSgImageLoader;
import com.galrotro.android.image.core.SgImageLoader;

import coil.ImageLoader;
import dagger.Module;
import dagger.Provides;

/** The SDK's image loading, on Coil. */
@Module
public final class SdkImageLoadingModule {
    private SdkImageLoadingModule() {
    }

    @Provides
    static ImageLoader provideImageLoader$sdk_api_release(Context context) {
        // Unscoped, so each injection of ImageLoader builds a new loader.
        return new ImageLoader.Builder(context).build();
    }

    @Provides
    static SgImageLoader provideSgImageLoader$sdk_api_release(Context context, ImageLoader imageLoader) {
        // Wraps whichever ImageLoader the graph hands it.
        return new CoilSgImageLoader(context, imageLoader);
    }
}
