package com.galrotro.maps.model.util

/** How a legacy seat map places listings: by zone, by section and row, or not at all. */
enum class LegacySeatingChartType {
    ZONE,
    SECTION_ROW,
    NONE
}
