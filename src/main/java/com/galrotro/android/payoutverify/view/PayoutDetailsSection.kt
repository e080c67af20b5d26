/*
 * Builds each overview section's lines from the raw inputs. A null entry is a line with nothing to
 * show, and joined drops blank parts before joining and gives null when nothing is left.
 */
package com.galrotro.android.payoutverify.view

import android.content.Context
import androidx.annotation.StringRes
import com.galrotro.android.payoutverify.presentation.VerifiableData

/** A section of the overview: its title and its lines, the first one being its headline. */
sealed class PayoutDetailsSection(@StringRes val title: Int) {
    abstract fun intoListableStrings(context: Context): List<String?>

    class Personal(private val form: VerifiableData.Form.Personal) : PayoutDetailsSection(R.string.sg_personal_information) {
        // The SSN line shows a fixed mask and the last four characters, and only once at least
        // four are typed. For example, 123456789 shows as •••-••-6789.
        override fun intoListableStrings(context: Context) = listOf(
            joined(" ", form.firstName.input, form.secondName.input),
            form.email.input?.ifBlank { null },
            form.dateOfBirth.userFacingDate(context).ifBlank { null },
            form.ssn.input?.takeIf { it.length >= 4 }?.let { "•••-••-" + it.takeLast(4) },
        )
    }

    class Address(private val form: VerifiableData.Form.Address) : PayoutDetailsSection(R.string.sg_address) {
        override fun intoListableStrings(context: Context) = listOf(
            form.streetAddress.input?.ifBlank { null },
            form.secondaryAddress.input?.ifBlank { null },
            joined(" ", joined(", ", form.city.input, form.state.input), form.postalCode.input),
        )
    }

    class Payout(private val form: VerifiableData.Form.Bank) : PayoutDetailsSection(R.string.sg_payout_details) {
        /**
         * A typed account number is shown by its last four characters; with nothing typed, the
         * known last four digits are shown instead. For example, typing 000123456789 shows
         * ••••6789.
         */
        override fun intoListableStrings(context: Context) = listOf(
            (form.accountNumber.userInput?.ifBlank { null }?.takeLast(4) ?: form.accountNumber.lastFourDigits)?.let { "••••$it" },
            form.routingNumber.input?.ifBlank { null },
        )
    }
}

private fun joined(separator: String, vararg parts: String?): String? =
    parts.filterNot { it.isNullOrBlank() }.joinToString(separator).ifBlank { null }
