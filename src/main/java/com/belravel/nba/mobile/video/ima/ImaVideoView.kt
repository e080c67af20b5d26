/*
 * Wraps an ExoPlayer in a PlayerView and exposes it through VideoPlayerInterface and
 * MediaPlayer-style listeners. The player is created on the first setVideoURI, which always
 * prepares with playback paused, while play and pause only toggle playWhenReady. One
 * Player.Listener turns state changes into PlayerCallback events and listener calls. STATE_ENDED
 * reports completion, and errors go to onError. STATE_READY reports play, prepared or seek
 * complete depending on playWhenReady and the isSeeking flag. release frees the player, so the
 * next setVideoURI builds a fresh one.
 */
package com.belravel.nba.mobile.video.ima

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.belravel.nba.mobile.video.ima.VideoPlayerInterface.PlayerCallback

class ImaVideoView @JvmOverloads constructor(
    val c: Context,
    attr: AttributeSet? = null,
    style: Int = -1
) : PlayerView(c, attr, style), VideoPlayerInterface {

    /**
     * Null until setVideoURI and again after release; the members that use !! on it require a
     * loaded video first.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * These MediaPlayer-style listeners are always called with a null MediaPlayer, since none
     * backs this view.
     */
    var onCompletionListener: MediaPlayer.OnCompletionListener? = null
    var onPreparedListener: MediaPlayer.OnPreparedListener? = null
    var onSeekCompleteListener: MediaPlayer.OnSeekCompleteListener? = null

    val callbacks = java.util.ArrayList<VideoPlayerInterface.PlayerCallback>()
    /**
     * Set by seekTo and cleared by play, pause or the next STATE_READY, which then reports
     * onSeekComplete.
     */
    private var isSeeking = false


    @Deprecated(
        message = "use SetVideoUri instead",
        replaceWith = ReplaceWith(expression = "SetVideoUri")
    )
    /**
     * Always throws, because loading needs a MIME type that only setVideoURI takes.
     */
    override fun setVideoPath(videoUrl: String?): Nothing {
        throw UnsupportedOperationException("call set video uro instead")
    }

    private fun initExo() {
        Log.e("IMAVIDEOVIEW_EXOPLAYER", "initialize")
        exoPlayer = SimpleExoPlayer.Builder(c).build()
        // Attaching the player to the PlayerView is what lets it render video and lets the view's
        // controls drive it.
        player = exoPlayer
        exoPlayer!!.playWhenReady = false
        exoPlayer!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        for (callback: PlayerCallback in this@ImaVideoView.callbacks)
                            callback.onCompleted()

                        onCompletionListener?.onCompletion(null)

                    }
                    Player.STATE_READY -> {
                        // A READY that ends a seek reports the seek's completion only; any other
                        // reports onPlay with playWhenReady true, otherwise onPrepared.
                        val playWhenReady = exoPlayer!!.playWhenReady

                        if (isSeeking) {
                            isSeeking = false
                            onSeekCompleteListener?.onSeekComplete(null)
                        } else if (playWhenReady) // started
                        {
                            for (callback: PlayerCallback in this@ImaVideoView.callbacks)
                                callback.onPlay()
                        } else {
                            for (callback: PlayerCallback in this@ImaVideoView.callbacks)
                                callback.onPrepared()

                            onPreparedListener?.onPrepared(null)

                        }
                    }
                }
            }

            override fun onPlayerError(exc: ExoPlaybackException) {
                for (callback: PlayerCallback in this@ImaVideoView.callbacks)
                    callback.onError()
            }
        })

    }
    fun getExoPlayer() : SimpleExoPlayer? {return exoPlayer}

    fun release() {
        Log.e("IMAVIDEOVIEW_EXOPLAYER", "release")
        this.pause()
        exoPlayer?.release()
        exoPlayer = null
    }
    fun disableControlls() {

        controllerHideOnTouch = true
        controllerAutoShow = false
        useController = false
        hideController()

    }

    override fun play() {

        isSeeking = false
        if (exoPlayer != null) {
            exoPlayer!!.playWhenReady = true
            // If the player is already READY, no state change follows, so onPlay is sent here;
            // otherwise the listener sends it once READY is reached.
            if (exoPlayer!!.playbackState == Player.STATE_READY) {
                for (callback: PlayerCallback in callbacks)
                    callback.onPlay()
            }
        }
    }

    override fun isPlaying(): Boolean {
        return if (exoPlayer != null) {
            exoPlayer!!.isPlaying
        } else {
            false
        }
    }

    override fun pause() {
        isSeeking = false
        exoPlayer?.playWhenReady = false
    }

    override fun setVideoURI(url: Uri, mimeType: String) {

        var mimeType = mimeType

        // normalize HLS MIME types
        if (mimeType == "video/m3u" || mimeType == "application/vnd.apple.mpegurl")
            mimeType = "application/x-mpegurl"

        // Runs after the m3u check, so "video/m3u", "application/vnd.apple.mpegurl" and lowercase "application/x-mpegurl" end
        // up as "application/x-mpegURL".
        if (mimeType == "application/x-mpegurl")
            mimeType = "application/x-mpegURL"


        var  mediaItem = MediaItem.Builder().setUri(url).setMimeType(mimeType).build()

        if (exoPlayer == null)
            initExo()

        // Always loads paused; the caller starts playback with play, and the listener reports
        // onPrepared when READY is reached.
        exoPlayer!!.playWhenReady = false
        exoPlayer!!.setMediaItem(mediaItem)
        exoPlayer!!.prepare()


    }

    override fun addPlayerCallback(callback: PlayerCallback) {
        callbacks.add(callback)
    }

    override fun removeAllPlayerCallbacks() {
        callbacks.clear()
    }

    override fun removePlayerCallback(callback: PlayerCallback) {
        callbacks.remove(callback)
    }

    override fun stopPlayback() {

        exoPlayer?.stop()
    }

    fun getVolume(): Float {
        return exoPlayer!!.volume
    }

    fun setVolume(value: Float) {
        exoPlayer!!.volume = value
    }

    override fun getCurrentPosition(): Int {
        // Position in milliseconds, or 0 when no player exists.
        return exoPlayer?.currentPosition?.toInt() ?: 0
    }


    override fun getDuration(): Int {
        // A null player compares unequal to false, so it takes the same branch as a live stream; a
        // 90-second clip takes the else branch and returns 90000.
        return if (exoPlayer?.isCurrentWindowLive != false) {
            // live stream or no player: no duration
            -1;
        } else {
            // long to int truncation; an unknown duration reports -1
            val duration = exoPlayer!!.duration
            if (duration == C.TIME_UNSET) -1 else duration.toInt()
        }
    }

    fun isPaused(): Boolean {
        // True with no player, or when ready but not playing; buffering, idle and ended states
        // count as not paused.
        return exoPlayer == null || (exoPlayer!!.playbackState == Player.STATE_READY && !isPlaying())
    }

    override fun seekTo(videoPosition: Int) {
        // The flag makes the next STATE_READY report onSeekComplete; calling play or pause before
        // then clears it, so that seek is never reported.
        isSeeking = true
        exoPlayer!!.seekTo(videoPosition.toLong())
    }
}
