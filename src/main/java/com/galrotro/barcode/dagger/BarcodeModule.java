/*
 * Tells Dagger how to build the barcode renderer from an injected size and crash reporter, and the
 * image loader from a renderer taken from the graph.
 */
package com.galrotro.barcode.dagger;

import android.graphics.Rect;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.BarcodeRenderer;

import dagger.Module;
import dagger.Provides;

public final class BarcodeModule {
    /**
     * Nothing outside can create the outer class; only the nested Companion is the module.
     */
    private BarcodeModule() {
    }

    @Module
    public static final class Companion {
        @Provides
        static BarcodeRenderer provideBarcodeRenderer$barcode_release(Rect size, CrashReporter crashReporter) {
            return new BarcodeRenderer(size, crashReporter);
        }

        @Provides
        static BarcodeImageLoader provideBarcodeRequestHandler$barcode_release(BarcodeRenderer renderer) {
            return new BarcodeImageLoader(renderer);
        }
    }
}
