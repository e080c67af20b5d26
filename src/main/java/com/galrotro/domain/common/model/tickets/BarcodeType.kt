package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/** The kind of barcode a ticket is scanned with. */
enum class BarcodeType {
    @SerializedName("pdf417") PDF_417,
    @SerializedName("qr") QR,
    @SerializedName("secure_entry") SECURE_ENTRY
}
