package com.belravel.nba.mobile.media.audio.redesignaudio.manager

import androidx.lifecycle.LiveData
import com.belravel.common.android.model.MediaItem

/** The app's audio player as its screens see it: the item, the player and whether it is paused. */
interface YCAudioManager {
    val audioMediaItem: LiveData<MediaItem?>
    val audioMediaPlayer: LiveData<*>
    /** True while paused (or stopped), false while playing. */
    val playPauseState: LiveData<Boolean>
    fun isAudioPlaying(): Boolean
    /** Pauses a playing item, or plays a paused one. */
    fun playPauseDefaultAction()
    /** Stops the item and frees the player; with [savePosition], the item's position is kept for the next player. */
    fun stopAudioPlayBackAndReleaseResources(savePosition: Boolean)
}
