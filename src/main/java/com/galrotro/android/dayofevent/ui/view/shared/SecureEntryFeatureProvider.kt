package com.galrotro.android.dayofevent.ui.view.shared

/** Secure-entry barcodes: which of their images a ticket shows. */
class SecureEntryFeatureProvider {
    enum class ToggleImage {
        PDF_417, QR, HIDE
    }
}
