/*
 * Hosts the Spotify widget's composable in a view. widgetData and data are Compose state, so
 * assigning either redraws the widget, while listener is a plain field that the content reads when
 * it composes. Detaching pauses a playing preview.
 */
package com.galrotro.android.dayofevent.widgets.spotify

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause
import com.galrotro.android.dayofevent.widgets.spotify.compose.SpotifyWidget
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetData

/** The Spotify widget as a view of the event tickets screen: its [widgetData], and the player's state as [data]. */
class InteropSpotifyWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SgComposeView(context, attrs) {

    /** What the widget's controls ask for. */
    interface Listener {
        /**
         * Shuffle, artist, album and state changes have empty defaults; play, pause, track
         * selection and the open button must be implemented.
         */
        fun play()
        fun pause()
        fun shuffle() = Unit
        fun onTrackSelected(position: Int)
        fun openArtist() = Unit
        fun openAlbum() = Unit
        fun onOpenSpotifyClicked(widgetData: WidgetData?, track: WidgetsResponse.Widget.Spotify.Data.Track?)
        fun songStateChanged(state: PlayPause.State, url: String?) = Unit
    }

    var widgetData by mutableStateOf<WidgetData?>(null)
    var data by mutableStateOf(PlayPause(PlayPause.State.INITIAL))
    var listener: Listener? = null

    /**
     * Null unless widgetData holds a Spotify widget with content; reading it during composition
     * tracks widgetData as state.
     */
    val tracks get() = (widgetData?.widgetResponse as? WidgetsResponse.Widget.Spotify)?.data?.content?.tracks

    init {
        setContent { SpotifyWidget(tracks, data, widgetData, listener, null) }
    }

    override fun onDetachedFromWindow() {
        // Pausing on detach stops the shared player from playing on after the view leaves the
        // window.
        if (data.state == PlayPause.State.PLAYING) listener?.pause()
        super.onDetachedFromWindow()
    }
}
