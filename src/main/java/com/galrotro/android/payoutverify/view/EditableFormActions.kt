package com.galrotro.android.payoutverify.view

import androidx.annotation.StringRes
import com.galrotro.android.payoutverify.presentation.VerifiableData
import com.galrotro.android.payoutverify.presentation.VerifyProps

/** The screen's title while [form] is open. */
@StringRes
fun getTitleRes(form: VerifiableData.Form): Int = when (form) {
    is VerifiableData.Form.Personal -> R.string.sg_personal_information
    is VerifiableData.Form.Address -> R.string.sg_address
    is VerifiableData.Form.Bank -> R.string.sg_payout_details
    VerifiableData.Form.None -> R.string.sg_verify_your_details
}

/** Leaves the open form unsaved. */
fun EditableFormBackAction(props: VerifyProps): () -> Unit =
    { props.onOpenFormToEdit(props.verifiableData, VerifiableData.Form.None) }

/** Sends the open form back edited, to be checked and kept. */
fun EditableFormValueChange(props: VerifyProps): (VerifiableData.Form) -> Unit =
    { form -> props.onOpenFormToEdit(props.verifiableData, form) }
