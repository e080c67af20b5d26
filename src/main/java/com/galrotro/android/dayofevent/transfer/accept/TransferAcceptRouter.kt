package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrotro.android.sdk.ui.GalroTroActivity

/** The intent of the screen that accepts a transfer offered to the user. */
class TransferAcceptRouter(private val context: Context) {
    fun transferAccept(transferId: String): Intent =
        GalroTroActivity.intent(context, GalroTroActivity.TRANSFER_ACCEPT, Bundle().apply { putString(GalroTroActivity.ARG_TRANSFER_ID, transferId) })
}
