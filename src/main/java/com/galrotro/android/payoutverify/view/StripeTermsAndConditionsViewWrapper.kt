/*
 * Hosts the Compose StripeTermsAndConditionsView inside a classic Android view hierarchy. setUp
 * stores the inputs in fields that Content reads when the view composes, so call setUp before the
 * view is first shown.
 */
package com.galrotro.android.payoutverify.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class StripeTermsAndConditionsViewWrapper(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {

    /**
     * These fields are ordinary properties, not Compose state, so reassigning them after first
     * composition does not by itself trigger recomposition.
     */
    var startChecked: Boolean = false

    var errorState: State<Boolean> = mutableStateOf(false)

    var onToggle: (Boolean) -> Unit = {}

    fun setUp(
        startChecked: Boolean,
        errorState: State<Boolean>,
        onStripeBoxChecked: (Boolean) -> Unit,
    ) {
        this.startChecked = startChecked
        this.errorState = errorState
        this.onToggle = onStripeBoxChecked
    }

    @Composable
    override fun Content() {
        StripeTermsAndConditionsView(
            startChecked = startChecked,
            errorState = errorState,
            onToggle = onToggle
        )
    }
}
