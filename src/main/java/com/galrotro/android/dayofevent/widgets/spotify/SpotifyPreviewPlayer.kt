/*
 * Keeps one MediaPlayer in step with the widget: track selection stores a preview URL, play loads
 * or resumes it, and each state change writes a PlayPause to the view. views passes the same
 * player to every Spotify widget, so load resets it and replaces its prepared and error listeners.
 */
package com.galrotro.android.dayofevent.widgets.spotify

import android.media.MediaPlayer
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause.State
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetData
import com.galrotro.android.utilities.chrome.CustomTabsController

/**
 * Plays the preview of the Spotify widget's selected track with [mediaPlayer] and shows the player's
 * state in [view]; the open-app button opens the track's Spotify link.
 */
class SpotifyPreviewPlayer(
    private val view: InteropSpotifyWidgetView,
    private val mediaPlayer: MediaPlayer,
    private val customTabsController: CustomTabsController,
) : InteropSpotifyWidgetView.Listener {
    /** The preview that [mediaPlayer] holds, once set. */
    private var preview: String? = null
    /**
     * The last selected track's preview URL, which play and pause act on; null before any
     * selection or for a track without a preview.
     */
    private var url: String? = null
    /**
     * True once the loaded preview has finished preparing; false from load until then.
     */
    private var prepared = false

    override fun play() = songStateChanged(State.PLAYING, url)

    override fun pause() = songStateChanged(State.PAUSED, url)

    override fun onTrackSelected(position: Int) {
        url = view.tracks?.getOrNull(position)?.previewUrl
        // Switching to another track drops the loaded preview, so the next play loads the new one;
        // reselecting the same track keeps it.
        if (preview != null && preview != url) {
            mediaPlayer.reset()
            preview = null
            view.data = PlayPause(State.INITIAL_RECYCLED)
        }
    }

    override fun onOpenSpotifyClicked(widgetData: WidgetData?, track: WidgetsResponse.Widget.Spotify.Data.Track?) {
        track?.spotifyUrl?.let(customTabsController::openUrl)
    }

    override fun songStateChanged(state: State, url: String?) {
        when (state) {
            State.PLAYING -> when {
                url == null -> Unit
                // Loaded but still preparing: the prepared listener will start it, so a second
                // play does nothing.
                preview == url && !prepared -> Unit
                preview == url -> mediaPlayer.start().also { show(state) }
                else -> load(url)
            }
            State.PAUSED -> {
                // The isPlaying guard means a pause while idle or preparing makes no call on the
                // player.
                if (mediaPlayer.isPlaying) mediaPlayer.pause()
                show(state)
            }
            State.REWIND_TO_START -> {
                if (preview != null) mediaPlayer.pause()
                show(state)
                if (preview != null) mediaPlayer.seekTo(0)
            }
            State.INITIAL, State.INITIAL_RECYCLED -> view.data = PlayPause(state)
        }
    }

    private fun load(url: String) {
        mediaPlayer.reset()
        preview = null
        prepared = false
        try {
            mediaPlayer.setDataSource(url)
        } catch (e: Exception) {
            CrashReporter.crashReporter.failsafe(e)
            view.data = PlayPause(State.INITIAL_RECYCLED)
            return
        }
        preview = url
        mediaPlayer.setOnPreparedListener {
            prepared = true
            it.start()
            show(State.PLAYING)
        }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            preview = null
            view.data = PlayPause(State.INITIAL_RECYCLED)
            // Returning true marks the error handled, so the completion listener isn't called;
            // with preview null, the next play loads again.
            true
        }
        mediaPlayer.prepareAsync()
    }

    /** Shows [state] with how far the preview has played. */
    private fun show(state: State) {
        val position = if (preview == null) 0 else mediaPlayer.currentPosition
        val duration = if (preview == null) 0 else mediaPlayer.duration
        // Time left never goes negative: duration 30000 and position 12000 give 18000, and a
        // duration of -1 gives 0.
        view.data = PlayPause(state, position, maxOf(0, duration - position))
    }
}
