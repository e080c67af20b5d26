package com.galrotro.venue.commerce.domain.boundary

/** Maps the venue's ordering availability. */
interface VenueNextAvailabilityResponseMapper
