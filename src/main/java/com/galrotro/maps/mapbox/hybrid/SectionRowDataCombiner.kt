/*
 * Wraps the SectionRowData constructor as an RxJava Function5, so it can be passed wherever five
 * input streams are combined into one value: markers, chart type, density, average listings per
 * row and average price per row.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import io.reactivex.functions.Function5

internal object SectionRowDataCombiner : Function5<MarkerOptionsTriple, HybridSeatingChartType, Float, Int, Int, SectionRowData> {
    override fun apply(
        mapAndGeoJsonSource: MarkerOptionsTriple,
        chartType: HybridSeatingChartType,
        density: Float,
        avgListingsPerRow: Int,
        avgPricePerRow: Int
    ): SectionRowData {
        return SectionRowData(mapAndGeoJsonSource, chartType, density, avgListingsPerRow, avgPricePerRow)
    }
}
