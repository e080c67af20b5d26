package com.belravel.nba.mobile.home.recycler.inlinevideoplayer

import android.view.ViewGroup
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.home.recycler.inlineaudioplayer.InlineAudioPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The video that a home media card plays in place; one at a time. The video's URL is followed
 * through its redirect first, and the redirect's cookie goes with the player's requests.
 */
object ImaInlineVideoPlayer {
    private var player: SimpleExoPlayer? = null
    private var playerView: PlayerView? = null
    private var onStop: (() -> Unit)? = null
    /** The latest play's own mark: a redirect that comes back after a newer play or a stop starts nothing. */
    private var request: Any? = null
    /** The request headers that the player sends: the cookie that the redirect set, if any. */
    private var headers: Map<String, String> = emptyMap()

    fun isPlaying(): Boolean = player?.playWhenReady == true

    /** Plays the item in the container, after [onStart]; [onStop] runs when it stops or ends. */
    fun play(mediaItem: MediaItem, container: ViewGroup, onStart: (() -> Unit)?, onStop: (() -> Unit)?) {
        stopVideoPlayBackAndReleaseResources(true)
        InlineAudioPlayer.stopAudioPlayBack()
        this.onStop = onStop
        val request = Any().also { this.request = it }
        onStart?.invoke()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                followRedirectsWithCookie(mediaItem.url, ImaInlineVideoPlayerFollowRedirects1 { url ->
                    if (this@ImaInlineVideoPlayer.request === request) start(container, url, mediaItem.mimeType)
                })
            } catch (e: Exception) {
                DLog.e("Inline video not reached: " + mediaItem.url, e)
                withContext(Dispatchers.Main) { if (this@ImaInlineVideoPlayer.request === request) stopVideoPlayBackAndReleaseResources(true) }
            }
        }
    }

    internal fun followRedirectsCallback2(callBack: (String) -> Unit, url: String, map: Map<String, String>) {
        headers = map
        callBack(url)
    }

    private fun start(container: ViewGroup, url: String, mimeType: String?) {
        val dataSource = DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers)
        val exoPlayer = SimpleExoPlayer.Builder(container.context).setMediaSourceFactory(DefaultMediaSourceFactory(dataSource)).build()
        exoPlayer.setMediaItem(com.google.android.exoplayer2.MediaItem.Builder().setUri(url).setMimeType(mimeType).build())
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) stopVideoPlayBackAndReleaseResources(true)
            }
        })
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        player = exoPlayer
        playerView = PlayerView(container.context).apply {
            useController = false
            player = exoPlayer
            container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun stopVideoPlayBackAndReleaseResources(removeView: Boolean) {
        player?.release()
        player = null
        playerView?.let { view ->
            if (removeView) (view.parent as? ViewGroup)?.removeView(view)
        }
        playerView = null
        request = null
        onStop?.let { onStop = null; it() }
    }
}
