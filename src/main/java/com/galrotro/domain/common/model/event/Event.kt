package com.galrotro.domain.common.model.event

/**
 * An event that listings are sold for; its taxonomy type says whether the seat map lists only the
 * listings in view.
 */
data class Event(
    val id: Long,
    val taxonomyType: TaxonomyType? = null
) {
    data class TaxonomyType(val viewportFilteringEnabled: Boolean = false)
}
