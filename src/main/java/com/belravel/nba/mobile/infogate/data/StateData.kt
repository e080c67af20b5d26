package com.belravel.nba.mobile.infogate.data

/** The states of one country. */
data class StateData(val states: List<State> = emptyList()) {
    data class State(val stateAbbreviation: String = "", val stateName: String = "")
}
