package com.galrotro.android.payoutverify.view

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The payment provider's terms, with the box that accepts them. [_checkedState] holds whether the
 * box is still unticked (the screen keeps it so); [onToggle] gets whether it is now ticked.
 */
@Composable
fun StripeTermsAndConditionsView(
    showErrorState: Boolean = false,
    _checkedState: MutableState<Boolean>,
    onToggle: (Boolean) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = !_checkedState.value, onCheckedChange = onToggle)
        DesignSystemText(
            text = stringResource(R.string.sg_stripe_terms),
            style = DesignSystemTypography.Style.Text3,
            color = if (showErrorState) DesignSystemTypography.Color.Critical else DesignSystemTypography.Color.Secondary
        )
    }
}

/** The terms with the box ticked at first as [startChecked] says, and its error look while [errorState] holds. */
@Composable
fun StripeTermsAndConditionsView(
    startChecked: Boolean,
    errorState: State<Boolean>,
    onToggle: (Boolean) -> Unit,
) {
    val unticked = remember { mutableStateOf(!startChecked) }
    StripeTermsAndConditionsView(errorState.value, unticked) { ticked ->
        unticked.value = !ticked
        onToggle(ticked)
    }
}
