/*
 * Gson models of an event's ticket response: the event, its ticket groups with their barcodes,
 * banners and allowed actions, and a tree of support topics. @SerializedName maps each field and
 * enum constant to its lower-case JSON key or string. Where every constructor parameter has a
 * default, Kotlin generates a no-argument constructor, so Gson keeps the defaults for absent keys.
 * An explicit JSON null still writes null, even into a non-null type.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.google.gson.annotations.SerializedName

/** An event's tickets for the signed-in user, as the ticketing API gives them. */
data class EventTicketsResponse(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("ticket_groups") val ticketGroups: EventTicketGroups? = null,
    @SerializedName("actions") val actions: List<Action> = emptyList(),
    @SerializedName("colors") val colors: Colors? = null,
    @SerializedName("content") val content: EventTicketContent? = null
) {
    /** Something the user can do about the event, such as contacting support. */
    data class Action(
        @SerializedName("type") val type: Type? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("meta") val meta: Meta? = null
    ) {
        /**
         * Only the string "contact_support" maps to this constant. Gson's enum adapter returns
         * null for a name it doesn't know, so any other type reads as null.
         */
        enum class Type {
            @SerializedName("contact_support") CONTACT_SUPPORT
        }

        /**
         * Three nested levels follow: the support topics, each topic's category or web page, and a
         * category's contact methods. Each level reuses the names Action, Type and Meta, and every
         * reference resolves to the nearest enclosing declaration.
         */
        data class Meta(@SerializedName("contact_support_topic") val contactSupportTopic: ContactSupportTopic? = null) {
            /** The support topics offered for the event. */
            data class ContactSupportTopic(@SerializedName("actions") val actions: List<Action> = emptyList()) {
                /** A topic: a category of contact methods, or a web page. */
                data class Action(
                    @SerializedName("type") val type: Type? = null,
                    @SerializedName("text") val text: String = "",
                    @SerializedName("meta") val meta: Meta = Meta()
                ) {
                    /**
                     * As with every enum in this file, a JSON string other than the listed ones
                     * reads as a null type.
                     */
                    enum class Type {
                        @SerializedName("contact_category") CONTACT_CATEGORY,
                        @SerializedName("webview") WEBVIEW
                    }

                    /**
                     * One Meta type holds both a list of contact methods and a url. When a key is
                     * absent, actions stays an empty list and url stays null.
                     */
                    data class Meta(
                        @SerializedName("actions") val actions: List<Action> = emptyList(),
                        @SerializedName("url") val url: String? = null
                    ) {
                        /** A contact method of a category. */
                        data class Action(
                            @SerializedName("type") val type: Type? = null,
                            @SerializedName("text") val text: String? = null,
                            @SerializedName("meta") val meta: Meta? = null
                        ) {
                            /**
                             * The three method kinds map from "call", "email" and "chat". Any
                             * other string gives a null type.
                             */
                            enum class Type {
                                @SerializedName("call") CALL,
                                @SerializedName("email") EMAIL,
                                @SerializedName("chat") CHAT
                            }

                            /**
                             * Every field is nullable and defaults to null, so a method of any
                             * type may arrive without its phone number, email or chat tags.
                             */
                            data class Meta(
                                @SerializedName("phone_number") val phoneNumber: String? = null,
                                @SerializedName("email") val email: String? = null,
                                @SerializedName("email_subject") val emailSubject: String? = null,
                                @SerializedName("email_body") val emailBody: String? = null,
                                @SerializedName("zendesk_notes") val zendeskNotes: String? = null,
                                @SerializedName("zendesk_chat_tags") val zendeskChatTags: List<String>? = null
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * When the "groups" key is absent, groups defaults to an empty list rather than null.
 */
data class EventTicketGroups(
    @SerializedName("header") val header: String? = null,
    @SerializedName("groups") val groups: List<EventTicketGroup> = emptyList()
)

/**
 * Absent keys give an empty id, SQUARE mode and no tickets. An unknown display_mode string reads
 * as null rather than SQUARE, because Gson writes the enum adapter's null over the default. Unlike
 * the other lists, actions defaults to null, so a missing key (null) and an empty array (empty
 * list) stay distinct.
 */
data class EventTicketGroup(
    @SerializedName("id") val id: String = "",
    @SerializedName("tickets") val tickets: List<EventTicket> = emptyList(),
    @SerializedName("display_mode") val displayMode: DisplayMode = DisplayMode.SQUARE,
    @SerializedName("banner") val banner: Banner? = null,
    @SerializedName("additional_notes") val additionalNotes: String? = null,
    @SerializedName("actions") val actions: List<Action>? = null
) {
    /** What the user can do with the group's tickets. */
    data class Action(@SerializedName("type") val type: Type? = null) {
        /**
         * A group may offer selling, sending, both or neither. An unrecognised action string gives
         * an Action whose type is null.
         */
        enum class Type {
            @SerializedName("sell") SELL,
            @SerializedName("send") SEND
        }
    }

    /** Whether the group's tickets show as square cards or rectangle rows. */
    enum class DisplayMode {
        /**
         * SQUARE is the default when the key is absent. Only the string "rectangle" selects
         * RECTANGLE.
         */
        @SerializedName("square") SQUARE,
        @SerializedName("rectangle") RECTANGLE
    }

    /** A note shown over the group's tickets. */
    data class Banner(
        @SerializedName("text") val text: String? = null,
        @SerializedName("icon") val icon: IconType = IconType.NONE,
        @SerializedName("background_color") val backgroundColor: String? = null,
        @SerializedName("should_use_background_color_for_ticket") val shouldUseBackgroundColorForTicket: Boolean? = null
    ) {
        /**
         * The icon is NONE when the key is absent. An unknown icon string reads as null.
         */
        enum class IconType {
            @SerializedName("none") NONE,
            @SerializedName("info") INFO
        }
    }
}

/**
 * All seat parts are separate optional strings. The id is an empty string when the key is absent.
 */
data class EventTicket(
    @SerializedName("id") val id: String = "",
    @SerializedName("section") val section: String? = null,
    @SerializedName("row") val row: String? = null,
    @SerializedName("seat") val seat: String? = null,
    @SerializedName("barcode") val barcode: Barcode? = null,
    @SerializedName("notes") val notes: String? = null
) {
    /** What the gate scans: the value and how it is drawn. */
    data class Barcode(
        @SerializedName("display_value") val displayValue: String? = null,
        @SerializedName("type") val type: BarcodeType? = null,
        /** Seconds between the values of a rotating barcode. */
        @SerializedName("refresh_interval") val refreshInterval: Int? = null
    )
}
