package com.belravel.nba.mobile.infogate.data

/**
 * One field of a profile form, as the content server describes it: its [type] (username, address,
 * phone, rawtext, date, seating, dropdown, checkbox or optinbox), the profile [key] it edits (or,
 * for a compound field, the profile [keys] of its parts), and how it is filled and checked.
 */
data class InfoGateFieldData(
    val type: String = "",
    val title: String = "",
    val key: String = "",
    val editable: Boolean = false,
    val mandatory: Boolean = false,
    val inverted: Boolean = false,
    val checked: Boolean? = null,
    val defaultCountry: String? = null,
    /** Keys (or, for an address, part names) of what is not shown. */
    val hiddenKeyList: List<String> = emptyList(),
    val options: List<Option>? = null,
    val keys: Keys? = null,
    val validation: Validation? = null
) {
    data class Option(val name: String = "", val value: String = "")

    /** The profile keys of a compound field's parts: an address's or a seat's. */
    data class Keys(
        val country: String = "",
        val city: String = "",
        val state: String = "",
        val zip: String = "",
        val street1: String = "",
        val street2: String = "",
        val section: String = "",
        val row: String = "",
        val seat: String = ""
    )

    data class Validation(
        val errorMessage: String? = null,
        val regex: String? = null,
        val minAge: String? = null,
        val allowedCountries: Elements? = null,
        val allowedStates: Elements? = null
    )

    data class Elements(val elements: MutableList<String> = mutableListOf())
}
