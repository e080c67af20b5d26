package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/** The kind of barcode a ticket is scanned with. */
enum class BarcodeType {
    @SerializedName("pdf417") PDF_417,
    @SerializedName("qr") QR,
    @SerializedName("secure_entry") SECURE_ENTRY
}

/** Whether barcodes of [type] change their value over time (each refresh interval). */
fun canRotate(type: BarcodeType?): Boolean = type == BarcodeType.SECURE_ENTRY
