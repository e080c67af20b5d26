package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrotro.android.sdk.ui.GalroTroActivity

/** The intent of the screen that transfers an event's tickets. */
class TransferRouter(private val context: Context) {
    fun transfer(eventId: String): Intent =
        GalroTroActivity.intent(context, GalroTroActivity.TRANSFER, Bundle().apply { putString(GalroTroActivity.ARG_EVENT_ID, eventId) })
}
