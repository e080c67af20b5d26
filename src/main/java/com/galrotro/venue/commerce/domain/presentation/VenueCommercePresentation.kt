package com.galrotro.venue.commerce.domain.presentation

/** The venue's food and drink ordering, shown with an event's tickets. */
interface VenueCommercePresentation {
    /** What the venue ordering view asks for. */
    interface Message

    /** What the venue ordering view shows. */
    interface Props
}
