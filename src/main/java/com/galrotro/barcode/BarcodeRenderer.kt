package com.galrotro.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import com.galrotro.android.contract.CrashReporter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/** Draws tickets' barcodes at [size]: black modules on white, with a quiet zone around them. */
class BarcodeRenderer(private val size: Rect, private val crashReporter: CrashReporter) {

    /** The barcode of [contents] in [format], or null when it can't be encoded (the fault is reported). */
    fun render(format: BarcodeFormat, contents: String): Bitmap? {
        val width = size.width()
        // A PDF417 barcode is a wide strip; a QR code is square.
        val height = if (format == BarcodeFormat.PDF_417) width / 3 else size.height()
        val matrix = try {
            MultiFormatWriter().encode(contents, format, width, height, mapOf(EncodeHintType.MARGIN to 2))
        } catch (e: WriterException) {
            crashReporter.failsafe(e)
            return null
        } catch (e: IllegalArgumentException) {
            crashReporter.failsafe(e)
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
