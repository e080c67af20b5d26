package com.belravel.nba.mobile.home.data

import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

/** The payload of a profile form card: its title and the profile fields it shows. */
class SSOFormCardData(val title: String = "", val fields: List<InfoGateFieldData> = emptyList())
