package com.galrotro.maps.mapbox

/** What the seat map's markers stand for at the camera's zoom. */
enum class ZoomMode {
    ZONE,
    SECTION,
    ROW,
    NONE
}
