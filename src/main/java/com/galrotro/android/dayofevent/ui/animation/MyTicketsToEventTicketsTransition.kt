package com.galrotro.android.dayofevent.ui.animation

import android.view.View

/**
 * The transition names of an event's large card, shared by the "my tickets" feed and the event's
 * tickets so that the card moves from one to the other.
 */
object MyTicketsToEventTicketsTransition {
    fun backgroundView(eventId: String) = "event_background_$eventId"

    fun backgroundChildView(eventId: String, child: View) = "event_background_${eventId}_${child.id}"

    fun imageLogoPrimary(eventId: String) = "event_logo_primary_$eventId"

    fun imageLogoSecondary(eventId: String) = "event_logo_secondary_$eventId"

    fun imageBackgroundView(eventId: String) = "event_image_background_$eventId"

    fun titleTextView(eventId: String) = "event_title_$eventId"

    fun titleTextChildView(eventId: String, child: View) = "event_title_${eventId}_${child.id}"
}
