package com.galrotro.maps.mapbox.hybrid

/**
 * Property reference usable as a function returning a Pair's first element.
 */
internal val PairFirstProperty = Pair<*, *>::first
