/*
 * Runs the verification screen's state machine: init builds the first model from the fragment
 * arguments and the repository's known data, and update turns each message into the next model
 * plus, for a valid save, a save effect. checked writes each field's error from its input and
 * hasErrors reads those errors back, so a form is checked before it is kept or saved. SaveEnded
 * moves the save state from Pending to Saved or Failed.
 */
package com.galrotro.android.payoutverify.presentation

import android.os.Bundle
import android.os.Parcelable
import com.galrotro.android.payoutverify.view.PayoutVerifyFragmentArgs
import com.galrotro.oolong.android.Dispatch
import com.galrotro.oolong.android.Effect
import com.galrotro.oolong.android.Next
import com.galrotro.oolong.android.none
import java.util.Calendar
import java.util.Date

/**
 * The verification screen's rules: a form comes back from editing checked, and stays open while a
 * field is wrong; the details are saved only when all of them are right.
 */
class PayoutVerifyPresentation(private val effects: PayoutVerifyEffects) {
    private val noEffect: Effect<PayoutVerifyMessage> = none()

    /**
     * The flags must be the fragment's argument Bundle; the cast fails on any other Parcelable,
     * and fromBundle fails when the Bundle holds no payout method id.
     */
    fun init(flags: Parcelable): Next<Model, PayoutVerifyMessage> =
        Model(PayoutVerifyFragmentArgs.fromBundle(flags as Bundle).payoutMethod.id, effects.knownData()) to noEffect

    /**
     * Every branch pairs a model with an effect. The final let puts back the current model when
     * the model is null, which happens only in BirthdayPicked when no personal form is open.
     */
    fun update(message: PayoutVerifyMessage, model: Model): Next<Model, PayoutVerifyMessage> = when (message) {
        is PayoutVerifyMessage.OpenFormToEdit -> when {
            // Closing (form None) or opening (no form open yet) swaps the open form unchecked;
            // only a form sent back while one is open is checked.
            message.form == VerifiableData.Form.None || model.temporaryData == VerifiableData.Form.None ->
                model.copy(temporaryData = message.form)
            else -> {
                val checked = checked(message.form)
                // A form with any error stays open and shows its errors; an error-free form
                // replaces its kind in the details and the form closes.
                if (hasErrors(checked)) model.copy(temporaryData = checked)
                else model.copy(verifiableData = model.verifiableData.with(checked), temporaryData = VerifiableData.Form.None)
            }
        } to noEffect

        is PayoutVerifyMessage.ToggleStripeAgreement ->
            model.copy(verifiableData = model.verifiableData.copy(userAcceptsStripeTerms = message.accepted)) to noEffect

        is PayoutVerifyMessage.BirthdayPicked -> (model.temporaryData as? VerifiableData.Form.Personal)
            ?.let { model.copy(temporaryData = it.copy(dateOfBirth = BirthDayField(message.date))) } to noEffect

        is PayoutVerifyMessage.SaveAllForms -> {
            // All three forms are checked at once, so every wrong field shows its error together;
            // the casts hold because checked keeps each form's kind.
            val checked = message.data.copy(
                personal = checked(message.data.personal) as VerifiableData.Form.Personal,
                address = checked(message.data.address) as VerifiableData.Form.Address,
                bank = checked(message.data.bank) as VerifiableData.Form.Bank,
            )
            if (hasErrors(checked.personal) || hasErrors(checked.address) || hasErrors(checked.bank)) {
                model.copy(verifiableData = checked) to noEffect
            } else {
                // The save starts only when no field has an error; the state stays Pending until
                // SaveEnded arrives.
                model.copy(verifiableData = checked, successState = VerifyProps.SuccessState.Pending) to
                    effects.save(model.payoutMethodId, checked)
            }
        }

        is PayoutVerifyMessage.SaveEnded -> model.copy(
            successState = message.failure?.let { VerifyProps.SuccessState.Failed(it) } ?: VerifyProps.SuccessState.Saved
        ) to noEffect
    }.let { (next, effect) -> (next ?: model) to effect }

    fun view(model: Model, dispatch: Dispatch<PayoutVerifyMessage>) = VerifyProps(
        verifiableData = model.verifiableData,
        temporaryData = model.temporaryData,
        successState = model.successState,
        onOpenFormToEdit = { data, form -> dispatch(PayoutVerifyMessage.OpenFormToEdit(data, form)) },
        onUserTogglesStripeAgreement = { dispatch(PayoutVerifyMessage.ToggleStripeAgreement(it)) },
        onSaveAllForms = { dispatch(PayoutVerifyMessage.SaveAllForms(it)) },
    )

    private fun checked(form: VerifiableData.Form): VerifiableData.Form = when (form) {
        is VerifiableData.Form.Personal -> form.copy(
            firstName = required(form.firstName),
            secondName = required(form.secondName),
            ssn = form.ssn.copy(error = when {
                form.ssn.input.isNullOrBlank() -> FieldError.Blank
                // The blank test ran first, so the input is non-null here. It is not trimmed and
                // must be exactly nine digits: 123456789 passes, while 123-45-6789 fails.
                !form.ssn.input!!.matches(Regex("\\d{9}")) -> FieldError.SsnInvalid
                else -> null
            }),
            dateOfBirth = form.dateOfBirth.copy(error = when {
                form.dateOfBirth.input == null -> FieldError.Blank
                // The cutoff keeps the current time of day, and picked dates fall at midnight, so
                // a date exactly 18 years back is before the cutoff and passes.
                form.dateOfBirth.input.after(yearsAgo(18)) -> FieldError.NotAtLeast18
                else -> null
            }),
            email = required(form.email, Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")),
        )
        is VerifiableData.Form.Address -> form.copy(
            streetAddress = required(form.streetAddress),
            secondaryAddress = form.secondaryAddress.copy(error = null),
            city = required(form.city),
            state = required(form.state, Regex("[A-Za-z]{2}")),
            postalCode = required(form.postalCode, Regex("\\d{5}(-\\d{4})?")),
        )
        is VerifiableData.Form.Bank -> form.copy(
            routingNumber = required(form.routingNumber, Regex("\\d{9}")),
            accountNumber = form.accountNumber.copy(error = when {
                // A typed account number wins over the known last digits and must be 4 to 17
                // digits. With nothing typed, the field is blank only when no last four digits are
                // known.
                !form.accountNumber.userInput.isNullOrBlank() ->
                    if (form.accountNumber.userInput!!.matches(Regex("\\d{4,17}"))) null else FieldError.Invalid
                form.accountNumber.lastFourDigits == null -> FieldError.Blank
                else -> null
            }),
        )
        VerifiableData.Form.None -> form
    }

    private fun required(field: Field, format: Regex? = null) = field.copy(error = when {
        field.input.isNullOrBlank() -> FieldError.Blank
        // Only the format test trims, so " 12345 " passes the postal code pattern, while input
        // made only of spaces counts as blank.
        format != null && !field.input!!.trim().matches(format) -> FieldError.Invalid
        else -> null
    })

    /**
     * Reads only the errors that checked set, so it gives a true answer only for a form that has
     * already been checked.
     */
    private fun hasErrors(form: VerifiableData.Form): Boolean = when (form) {
        is VerifiableData.Form.Personal -> listOf(form.firstName, form.secondName, form.ssn, form.email).any { it.error != null } ||
            form.dateOfBirth.error != null
        is VerifiableData.Form.Address -> listOf(form.streetAddress, form.secondaryAddress, form.city, form.state, form.postalCode)
            .any { it.error != null }
        is VerifiableData.Form.Bank -> form.routingNumber.error != null || form.accountNumber.error != null
        VerifiableData.Form.None -> false
    }

    private fun yearsAgo(years: Int): Date = Calendar.getInstance().apply { add(Calendar.YEAR, -years) }.time
}
