package com.galrotro.barcode

import android.graphics.Bitmap
import android.net.Uri
import com.google.zxing.BarcodeFormat
import java.io.IOException

/** Loads the image of a ticket's barcode (a [generateBarcodeUri] uri), drawn by [renderer]. */
class BarcodeImageLoader(private val renderer: BarcodeRenderer) {

    /** The barcode's image, or null when its value can't be drawn; a uri that names no barcode throws. */
    @Throws(IOException::class)
    fun load(uri: Uri): Bitmap? {
        if (uri.scheme != BARCODE_SCHEME) throw IOException("Not a barcode: $uri")
        val format = BarcodeFormat.values().firstOrNull { it.name == uri.authority }
            ?: throw IOException("Unknown barcode format: $uri")
        val value = uri.getQueryParameter(BARCODE_VALUE) ?: throw IOException("No barcode value: $uri")
        return renderer.render(format, value)
    }
}
