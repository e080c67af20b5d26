/*
 * Shows the editable form screen for props.temporaryData, wrapping the same props into its cancel
 * and submit handlers and passing the birthday-picker opener straight through.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.android.payoutverify.presentation.VerifyProps

@Composable
internal fun AnimatedVisibilityScope.VerifyYourDetailsEditableForm(props: VerifyProps) {
    EditableFormScreen(
        props.temporaryData,
        onCancel = EditableFormBackAction(props),
        onSubmit = EditableFormValueChange(props),
        onOpenBirthdayPickingDialog = props.onOpenBirthdayPickerDialog
    )
}
