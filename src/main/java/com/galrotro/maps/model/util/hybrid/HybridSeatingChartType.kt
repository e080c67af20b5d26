package com.galrotro.maps.model.util.hybrid

/** How a seat map places listings: by zone, by section and row, or not at all. */
enum class HybridSeatingChartType {
    ZONE,
    SECTION_ROW,
    NONE
}
