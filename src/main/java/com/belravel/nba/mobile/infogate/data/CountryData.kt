package com.belravel.nba.mobile.infogate.data

/** The countries a profile's address may name. */
data class CountryData(val countries: List<CountryItem> = emptyList()) {
    data class CountryItem(val country: Country = Country())

    data class Country(val countryID: String = "", val countryName: String = "")
}
