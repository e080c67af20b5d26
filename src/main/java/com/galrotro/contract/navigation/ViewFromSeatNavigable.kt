/*
 * Contract for opening a view-from-seat screen from a section title, image URL and venue.
 */
package com.galrotro.contract.navigation

import com.galrotro.domain.common.model.venue.Venue

interface ViewFromSeatNavigable : Navigable {
    fun navigateToViewFromSeat(
        sectionTitle: String,
        imageUrl: String,
        venue: Venue,
    )
}
