package com.galrotro.android.dayofevent.api.model.widgets

import com.galrotro.android.dayofevent.widgets.spotify.compose.MOCK_TRACKS
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/** The widgets an event's screen shows, as the ticketing API gives them, in their order. */
data class WidgetsResponse(
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("widgets") val widgets: List<Widget> = emptyList()
) {
    /** Names one widget of the response. */
    data class WidgetRequest(@SerializedName("id") val id: String)

    /** A widget, by its JSON `type`; a type this SDK doesn't know reads as null. */
    @JsonAdapter(Widget.Adapter::class)
    sealed class Widget {
        abstract val id: String?

        /** Directions to the event's venue. */
        data class Directions(override val id: String? = null, val data: Data) : Widget() {
            data class Data(
                val title: String? = null,
                @SerializedName("venue_name") val venueName: String? = null,
                val address: String? = null,
                val latitude: Double,
                val longitude: Double,
            )
        }

        /** A titled list of items (parking, gates, food), opened in full on its own screen. */
        data class GenericList(override val id: String? = null, val data: Data) : Widget() {
            data class Data(val title: String? = null, val items: List<Item>? = null)
            data class Item(val title: String? = null, val subtitle: String? = null, val url: String? = null)
        }

        /** A Snapchat sticker offer: a heading and a button that opens [Data.url]. */
        data class Snapchat(override val id: String? = null, val data: Data) : Widget() {
            data class Data(
                val header: String? = null,
                @SerializedName("button_text") val buttonText: String? = null,
                val url: String? = null,
            )
        }

        /** Songs to play a preview of, and open in the Spotify app. */
        data class Spotify(override val id: String? = null, val data: Data) : Widget() {
            data class Data(val title: String? = null, val content: Content) {
                data class Content(val tracks: List<Track>)

                data class Track(
                    val id: String?,
                    val type: String?,
                    @SerializedName("artist_name") val artistName: String?,
                    val name: String?,
                    @SerializedName("preview_url") val previewUrl: String?,
                    @SerializedName("spotify_url") val spotifyUrl: String?,
                    @SerializedName("album_art_url") val albumArtUrl: String?,
                )

                companion object {
                    val MOCK = Data(content = Content(MOCK_TRACKS))
                }
            }
        }

        /** Reads and writes a widget as its type's fields plus `type`. */
        class Adapter : JsonDeserializer<Widget?>, JsonSerializer<Widget> {
            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Widget? =
                TYPES[json.asJsonObject.get("type")?.asString]?.let { context.deserialize(json, it) }

            override fun serialize(src: Widget, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
                context.serialize(src, src.javaClass).apply {
                    asJsonObject.addProperty("type", TYPES.entries.first { it.value == src.javaClass }.key)
                }
        }

        private companion object {
            val TYPES = mapOf(
                "directions" to Directions::class.java,
                "generic_list" to GenericList::class.java,
                "snapchat" to Snapchat::class.java,
                "spotify" to Spotify::class.java,
            )
        }
    }
}
