package com.belravel.nba.mobile.home.recycler.inlineaudioplayer

import com.google.android.exoplayer2.SimpleExoPlayer

/** The audio that a home media card plays in place; one at a time. */
object InlineAudioPlayer {
    private var player: SimpleExoPlayer? = null

    fun isPlaying(): Boolean = player?.playWhenReady == true

    fun stopAudioPlayBack() {
        player?.release()
        player = null
    }
}
