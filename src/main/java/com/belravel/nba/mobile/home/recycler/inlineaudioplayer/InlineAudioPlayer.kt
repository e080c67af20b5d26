/*
 * Holds one shared player for the whole app. play releases the current audio and any inline video,
 * then builds, prepares and starts a new player. stopAudioPlayBack releases it and runs the last
 * caller's onStop once.
 */
package com.belravel.nba.mobile.home.recycler.inlineaudioplayer

import android.content.Context
import com.belravel.common.android.model.MediaItem
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.ImaInlineVideoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/** The audio that a home media card plays in place; one at a time. */
object InlineAudioPlayer {
    private var player: SimpleExoPlayer? = null
    private var onStop: (() -> Unit)? = null

    /**
     * playWhenReady is true from play until release, so this also counts buffering as playing.
     */
    fun isPlaying(): Boolean = player?.playWhenReady == true

    /** Plays the item, after [onStart]; [onStop] runs when it stops or ends. */
    fun play(context: Context, mediaItem: MediaItem, onStart: (() -> Unit)?, onStop: (() -> Unit)?) {
        // This runs the previous item's onStop before the new one replaces it.
        stopAudioPlayBack()
        ImaInlineVideoPlayer.stopVideoPlayBackAndReleaseResources(true)
        this.onStop = onStop
        onStart?.invoke()
        player = SimpleExoPlayer.Builder(context).build().apply {
            setMediaItem(com.google.android.exoplayer2.MediaItem.Builder().setUri(mediaItem.url).setMimeType(mediaItem.mimeType).build())
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // Reaching the end stops the audio the same way a tap does, so onStop runs at
                    // the end too.
                    if (state == Player.STATE_ENDED) stopAudioPlayBack()
                }
            })
            playWhenReady = true
            prepare()
        }
    }

    fun stopAudioPlayBack() {
        player?.release()
        player = null
        // onStop is cleared before it is called, so a second stop, including one made from inside
        // the callback, does not run it again.
        onStop?.let { onStop = null; it() }
    }
}
