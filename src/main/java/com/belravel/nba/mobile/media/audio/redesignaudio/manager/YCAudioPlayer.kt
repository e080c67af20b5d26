/*
 * Keeps one ExoPlayer at a time and publishes its item, the player and a paused flag as LiveData,
 * so screens observe state rather than hold the player. play always stops the current player
 * first, without saving its position, then builds a new one started at the saved position for the
 * item. The paused flag follows the player's playWhenReady through a listener, so both play and
 * playPauseDefaultAction reach observers that way. stop with savePosition writes the position back
 * under the same title-plus-id key before releasing.
 */
package com.belravel.nba.mobile.media.audio.redesignaudio.manager

import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belravel.common.android.model.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * The app's audio player, one for the whole app (ExoPlayer). An item's position is kept in the
 * default preferences under its title + id, as the video players keep theirs, so that a player
 * that takes the item over goes on from there.
 */
object YCAudioPlayer : YCAudioManager {
    private val item = MutableLiveData<MediaItem?>()
    private val player = MutableLiveData<SimpleExoPlayer?>()
    /**
     * Starts true so observers see the player as paused before anything has played; stop sets it
     * back to true.
     */
    private val paused = MutableLiveData(true)
    /**
     * The application context is kept so that stop can reach the default preferences after the
     * screen that called play is gone.
     */
    private var context: Context? = null

    override val audioMediaItem: LiveData<MediaItem?> get() = item
    override val audioMediaPlayer: LiveData<SimpleExoPlayer?> get() = player
    override val playPauseState: LiveData<Boolean> get() = paused

    /** Plays [mediaItem] from its kept position. */
    fun play(context: Context, mediaItem: MediaItem) {
        // With false, the previous item's position is not saved when a new item replaces it.
        stopAudioPlayBackAndReleaseResources(false)
        this.context = context.applicationContext
        val exoPlayer = SimpleExoPlayer.Builder(context.applicationContext).build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // Paused is the inverse of playWhenReady, for toggles from playPauseDefaultAction
                // as well as from play.
                paused.value = !playWhenReady
            }
        })
        // The start position is read in milliseconds as an Int; an item that was never saved
        // starts at 0.
        exoPlayer.setMediaItem(
            com.google.android.exoplayer2.MediaItem.Builder().setUri(Uri.parse(mediaItem.url)).setMimeType(mediaItem.mimeType).build(),
            PreferenceManager.getDefaultSharedPreferences(context).getInt(mediaItem.title + mediaItem.id, 0).toLong()
        )
        exoPlayer.prepare()
        // Setting this fires the listener, so paused turns false here.
        exoPlayer.playWhenReady = true
        item.value = mediaItem
        player.value = exoPlayer
    }

    /**
     * False when there is no player.
     */
    override fun isAudioPlaying(): Boolean = player.value?.playWhenReady == true

    override fun playPauseDefaultAction() {
        // Does nothing when there is no player.
        player.value?.let { it.playWhenReady = !it.playWhenReady }
    }

    override fun stopAudioPlayBackAndReleaseResources(savePosition: Boolean) {
        // With no player nothing is saved and the LiveData values keep their state.
        val exoPlayer = player.value ?: return
        val mediaItem = item.value
        if (savePosition && mediaItem != null)
            // The position is stored in milliseconds, cut down to an Int.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(mediaItem.title + mediaItem.id, exoPlayer.currentPosition.toInt()).apply()
        exoPlayer.release()
        player.value = null
        item.value = null
        paused.value = true
    }
}
