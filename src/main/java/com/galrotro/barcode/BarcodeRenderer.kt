package com.galrotro.barcode

import android.graphics.Rect
import com.galrotro.android.contract.CrashReporter

/** Draws tickets' barcodes at [size]. */
class BarcodeRenderer(private val size: Rect, private val crashReporter: CrashReporter)
