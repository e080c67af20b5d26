package com.galrotro.barcode

/** Loads the image of a ticket's barcode, drawn by [renderer]. */
class BarcodeImageLoader(private val renderer: BarcodeRenderer)
