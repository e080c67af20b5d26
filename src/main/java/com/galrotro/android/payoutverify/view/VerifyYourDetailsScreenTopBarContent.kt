/*
 * Draws the 56dp top bar of the verify-your-details screen: a leading icon button that runs
 * onBackPress, then a heading title. Both the icon and the title are chosen from
 * props.temporaryData, so the bar changes as a form opens or closes.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payoutverify.presentation.VerifiableData
import com.galrotro.android.payoutverify.presentation.VerifyProps

@Composable
internal fun VerifyYourDetailsScreenTopBarContent(
    onBackPress: () -> Unit,
    props: VerifyProps,
) {
    // Children are packed from the start edge and vertically centred within the fixed 56dp height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click always calls onBackPress; only the icon differs between states, so any
        // difference between closing and leaving a form is up to the caller.
        IconButton(onClick = onBackPress) {
            // Close when no form is open, back arrow while editing one
            Icon(
                imageVector = if (props.temporaryData == VerifiableData.Form.None) {
                    Icons.Filled.Close
                } else {
                    Icons.Filled.ArrowBack
                },
                contentDescription = stringResource(id = R.string.sg_back),
                tint = DesignSystemTheme.colors.backgroundPrimaryAlt
            )
        }

        // getTitleRes maps the current temporaryData to a string resource id, so the heading
        // follows the same state as the icon.
        DesignSystemText(
            text = stringResource(id = getTitleRes(props.temporaryData)),
            style = DesignSystemTypography.Style.Heading4,
            color = DesignSystemTypography.Color.Primary
        )
    }
}
