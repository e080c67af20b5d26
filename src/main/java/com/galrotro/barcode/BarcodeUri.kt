package com.galrotro.barcode

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.canRotate
import com.google.zxing.BarcodeFormat

internal const val BARCODE_SCHEME = "galrotro-barcode"
internal const val BARCODE_VALUE = "value"

/**
 * The uri of [ticket]'s barcode, which [BarcodeImageLoader] draws. A rotating barcode (one that
 * [canRotate] and has a refresh interval) shows, while [allowRotation], its value joined with the
 * number of refresh intervals since the epoch on the server's clock: the server's time at the
 * last fetch ([serverTime]) plus the time passed on this device since then ([lastFetch]). Other
 * barcodes show their value as it is.
 */
fun generateBarcodeUri(ticket: EventTicket, allowRotation: Boolean, lastFetch: Long, serverTime: Long): Uri {
    val barcode = ticket.barcode
    val value = barcode?.displayValue ?: ticket.id
    val interval = barcode?.refreshInterval
    val contents = if (allowRotation && canRotate(barcode?.type) && interval != null && interval > 0) {
        val serverNow = serverTime + (System.currentTimeMillis() - lastFetch)
        "$value:${serverNow / 1000 / interval}"
    } else {
        value
    }
    val format = when (barcode?.type) {
        BarcodeType.PDF_417, BarcodeType.SECURE_ENTRY -> BarcodeFormat.PDF_417
        BarcodeType.QR, null -> BarcodeFormat.QR_CODE
    }
    return Uri.Builder().scheme(BARCODE_SCHEME).authority(format.name).appendQueryParameter(BARCODE_VALUE, contents).build()
}
