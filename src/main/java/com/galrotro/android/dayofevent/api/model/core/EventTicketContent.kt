/*
 * Gson models of the event content that a large ticket card shows. Each JSON key is named by
 * @SerializedName, and nearly every field is nullable with a default, so the card code has to
 * handle any part missing. The layout enum selects how the display info is drawn.
 */
package com.galrotro.android.dayofevent.api.model.core

import com.google.gson.annotations.SerializedName

/** What a large ticket card shows of an event: its look, schedule and venue. */
data class EventTicketContent(
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("display_info") val displayInfo: EventTicketDisplayInfo? = null,
    @SerializedName("schedule") val schedule: Schedule? = null,
    @SerializedName("venue") val venue: Venue? = null
) {
    /**
     * The local date and time stay the raw JSON string; nothing here parses them.
     */
    data class Schedule(@SerializedName("local_datetime") val localDatetime: String? = null)

    /**
     * Only the venue's name is read.
     */
    data class Venue(@SerializedName("name") val name: String? = null)
}

/** How an event's ticket cards look. */
data class EventTicketDisplayInfo(
    @SerializedName("layout") val layout: EventTicketDisplayInfoLayout? = null,
    @SerializedName("images") val images: Images? = null,
    @SerializedName("title") val title: TitleMetadata? = null,
    @SerializedName("short_title") val shortTitle: TitleMetadata? = null,
    @SerializedName("layout_styles") val layoutStyles: LayoutStyles? = null
) {
    /**
     * Two image strings, primary and secondary, kept as sent.
     */
    data class Images(
        @SerializedName("primary") val primary: String? = null,
        @SerializedName("secondary") val secondary: String? = null
    )

    /**
     * Holds the style block for the layered image layout.
     */
    data class LayoutStyles(@SerializedName("layered_image") val layeredImage: LayeredImage? = null) {
        /**
         * allLabelsOpaque is a nullable Boolean, so an absent key stays distinct from false.
         */
        data class LayeredImage(
            @SerializedName("event_title_override") val eventTitleOverride: String? = null,
            @SerializedName("all_labels_opaque") val allLabelsOpaque: Boolean? = null
        )
    }
}

enum class EventTicketDisplayInfoLayout {
    @SerializedName("two_logo") TWO_LOGO,
    @SerializedName("performer_image") PERFORMER_IMAGE,
    @SerializedName("layered_image") LAYERED_IMAGE
}

/**
 * The primary title and the secondary title exactly as sent, prefix included.
 */
data class TitleMetadata(
    @SerializedName("primary") val primary: String? = null,
    @SerializedName("secondary_with_prefix") val secondaryWithPrefix: String? = null
)

/** The colours an event's tickets are drawn in. */
data class Colors(@SerializedName("icon_foreground") val iconForeground: String? = null)
