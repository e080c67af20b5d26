package com.galrotro.android.payoutverify.presentation

import com.galrotro.data.mapper.error.GalroTroApiFailure
import java.util.Date

/** What the verification screen shows, and what it calls back with. */
data class VerifyProps(
    val verifiableData: VerifiableData,
    val temporaryData: VerifiableData.Form,
    val successState: SuccessState,
    val onOpenFormToEdit: (VerifiableData, VerifiableData.Form) -> Unit,
    val onUserTogglesStripeAgreement: (Boolean) -> Unit,
    val onSaveAllForms: (VerifiableData) -> Unit,
    val onOpenBirthdayPickerDialog: (Date?) -> Unit = {},
) {
    /** Where saving the details stands. */
    sealed class SuccessState {
        object Idle : SuccessState()
        object Pending : SuccessState()
        object Saved : SuccessState()
        data class Failed(val failure: GalroTroApiFailure) : SuccessState()
    }
}

/** Whether a form is open over the overview. */
val VerifyProps.formSelected: Boolean
    get() = temporaryData != VerifiableData.Form.None
