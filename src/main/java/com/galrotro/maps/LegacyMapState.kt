package com.galrotro.maps

/**
 * Sealed, so when expressions over these states need no else branch.
 */
sealed class LegacyMapState {

    // initial state or no map data available
    object NoMap : LegacyMapState()

    // Loading config or geometry data
    object Loading : LegacyMapState()

    // loaded all data and ready to display
    object Loaded : LegacyMapState()

    // error fetching config or geometry. retry re-requests whichever one failed
    data class Error(val retry: () -> Unit) : LegacyMapState()
}
