/*
 * Hosts the Compose TicketSaleProgressButton inside the fragment's views. The fragment writes the
 * three states, and Compose redraws the button on each write.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/** Shows [TicketSaleProgressButton] in the sale screen's views; its states drive the button. */
class TicketSaleProgressButtonView(context: Context) : AbstractComposeView(context) {
    val textState = mutableStateOf<TicketSaleButtonTextData?>(null)
    val loadingState = mutableStateOf(false)
    val enabledState = mutableStateOf(false)
    /**
     * Read at click time, so it can be set after the content has been composed.
     */
    var onClick: () -> Unit = {}

    @Composable
    override fun Content() = TicketSaleProgressButton(textState, loadingState, enabledState) { onClick() }
}
