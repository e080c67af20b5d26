package com.galrotro.android.payoutverify.presentation

import com.galrotro.data.mapper.error.GalroTroApiFailure
import java.util.Date

/** What happens on the verification screen. */
sealed class PayoutVerifyMessage {
    /** A form is opened (from the overview), sent back edited (from the open form), or closed ([VerifiableData.Form.None]). */
    data class OpenFormToEdit(val data: VerifiableData, val form: VerifiableData.Form) : PayoutVerifyMessage()

    data class ToggleStripeAgreement(val accepted: Boolean) : PayoutVerifyMessage()

    data class BirthdayPicked(val date: Date) : PayoutVerifyMessage()

    data class SaveAllForms(val data: VerifiableData) : PayoutVerifyMessage()

    /** The save ended: [failure] is null once saved. */
    data class SaveEnded(val failure: GalroTroApiFailure?) : PayoutVerifyMessage()
}
