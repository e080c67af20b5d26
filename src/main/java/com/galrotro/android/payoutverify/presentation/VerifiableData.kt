package com.galrotro.android.payoutverify.presentation

/** The details that verify a payout method for tax purposes, in three forms, and the payment provider's terms. */
data class VerifiableData(
    val personal: Form.Personal = Form.Personal(),
    val address: Form.Address = Form.Address(),
    val bank: Form.Bank = Form.Bank(),
    val userAcceptsStripeTerms: Boolean = false,
) {
    /** One form of the details, edited on its own; [None] while no form is open. */
    sealed class Form {
        data class Personal(
            val firstName: Field = Field(),
            val secondName: Field = Field(),
            val ssn: Field = Field(),
            val dateOfBirth: BirthDayField = BirthDayField(),
            val email: Field = Field(),
        ) : Form()

        data class Address(
            val streetAddress: Field = Field(),
            val secondaryAddress: Field = Field(),
            val city: Field = Field(),
            val state: Field = Field(),
            val postalCode: Field = Field(),
        ) : Form()

        data class Bank(
            val routingNumber: Field = Field(),
            val accountNumber: AccountNumberField = AccountNumberField(),
        ) : Form()

        object None : Form()
    }

    /** These details with [form] in place of its kind. */
    fun with(form: Form): VerifiableData = when (form) {
        is Form.Personal -> copy(personal = form)
        is Form.Address -> copy(address = form)
        is Form.Bank -> copy(bank = form)
        Form.None -> this
    }
}
