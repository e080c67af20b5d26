package com.galrotro.android.payoutverify.presentation

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/** Why a field's value can't be sent. */
enum class FieldError {
    Blank,
    Invalid,
    NotAtLeast18,
    SsnInvalid,
}

/** A text field of the details: the edit form writes [input] as the user types. */
data class Field(
    var input: String? = null,
    val error: FieldError? = null,
)

/**
 * The bank account number: the API only ever gives its [lastFourDigits]; [userInput] is a new
 * number the user typed.
 */
data class AccountNumberField(
    val userInput: String? = null,
    val lastFourDigits: String? = null,
    val error: FieldError? = null,
) {
    /** Whether the field holds a number that can be kept as it is: typed, or known by its last digits. */
    val isValid: Boolean
        get() = error == null && (!userInput.isNullOrBlank() || lastFourDigits != null)
}

/** The date of birth, picked in a dialog. */
data class BirthDayField(
    val input: Date? = null,
    val error: FieldError? = null,
) {
    /** The date as the user reads it, or "" while none is picked. */
    fun userFacingDate(context: Context): String = input?.let { DateFormat.getDateFormat(context).format(it) } ?: ""
}
