/*
 * Routes playback calls to the cast session's remote player while a cast session is connected, and
 * otherwise to the local IMA video view. A cast-state listener shows or hides the cast button and
 * keeps the casting LiveData up to date. A main-thread poll feeds the current position to
 * subscribers each second. Both the listener and the poll stop when the activity is destroyed. The
 * title, description and image must be set before castVideo, which reads them into the cast
 * metadata.
 */
package com.belravel.nba.mobile.video.chromecast

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.mediarouter.app.MediaRouteButton
import com.belravel.nba.mobile.video.ima.ImaVideoView
import com.belravel.nba.mobile.video.ima.VideoPlayerInterface
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.common.images.WebImage

/**
 * Plays a video on the cast device while a cast session is connected, else on the local player
 * view. The cast button is shown only when a cast device can be found. Position subscribers are
 * called once a second with the position of whichever plays, until they return false.
 */
class ChromeCastVideoPlayerController(
    activity: AppCompatActivity,
    private val castButton: MediaRouteButton,
    private val videoView: ImaVideoView
) : VideoPlayerInterface {

    private val castContext = CastContext.getSharedInstance(activity)
    /**
     * Starts from the state at construction. After that, only the cast-state listener changes it.
     */
    private val casting = MutableLiveData(castContext.castState == CastState.CONNECTED)
    private val positionSubscribers = ArrayList<(Int) -> Boolean>()
    private val handler = Handler(Looper.getMainLooper())
    private val poll = object : Runnable {
        override fun run() {
            val position = currentPosition
            // Subscribers that return false are dropped after this call, so a callback
            // unsubscribes itself by returning false.
            positionSubscribers.removeAll { !it(position) }
            // Polling stops once no subscribers remain, and subscribeToVideoPosition restarts it.
            if (positionSubscribers.isNotEmpty()) handler.postDelayed(this, 1000)
        }
    }
    private var title = ""
    private var description = ""
    private var featureImageUrl: String? = null

    /** The remote player while casting, else null. */
    private val remote get() = if (casting.value == true) castContext.sessionManager.currentCastSession?.remoteMediaClient else null

    init {
        // Sets the button for the current state at once, because the listener only reports later
        // changes.
        showCastButton(castContext.castState)
        val castStateListener = CastStateListener { state ->
            showCastButton(state)
            casting.value = state == CastState.CONNECTED
        }
        castContext.addCastStateListener(castStateListener)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removes the pending poll, so subscribers are not called after the activity is
                // gone.
                handler.removeCallbacks(poll)
                castContext.removeCastStateListener(castStateListener)
            }
        })
    }

    private fun showCastButton(state: Int) {
        // The button stays visible in every state except when no cast device is available.
        castButton.visibility = if (state == CastState.NO_DEVICES_AVAILABLE) View.GONE else View.VISIBLE
    }

    fun isCasting(): LiveData<Boolean> = casting

    fun setTitle(title: String) {
        this.title = title
    }

    fun setVideoDescription(description: String) {
        this.description = description
    }

    fun setVideoFeatureImageUrl(url: String?) {
        featureImageUrl = url
    }

    /** Sends the video to the cast device, to play from [position] ms. */
    fun castVideo(url: String, mimeType: String, position: Long) {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        metadata.putString(MediaMetadata.KEY_TITLE, title)
        metadata.putString(MediaMetadata.KEY_SUBTITLE, description)
        featureImageUrl?.let { metadata.addImage(WebImage(Uri.parse(it))) }
        // Nothing happens when not casting. The second argument starts playback right away, from
        // position in ms.
        remote?.load(
            MediaInfo.Builder(url).setContentType(mimeType).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build(),
            true, position
        )
    }

    fun subscribeToVideoPosition(callback: (Int) -> Boolean) {
        positionSubscribers.add(callback)
        // Removing before posting keeps just one poll pending, however many subscribers are added.
        handler.removeCallbacks(poll)
        handler.postDelayed(poll, 1000)
    }

    override fun setVideoPath(videoUrl: String): Nothing = videoView.setVideoPath(videoUrl)

    override fun setVideoURI(uri: Uri, mimeType: String) {
        videoView.setVideoURI(uri, mimeType)
    }

    override fun play() {
        // The local view is used only when there is no remote player.
        remote?.play() ?: videoView.play()
    }

    override fun pause() {
        remote?.pause() ?: videoView.pause()
    }

    override fun isPlaying(): Boolean = remote?.isPlaying ?: videoView.isPlaying()

    override fun stopPlayback() {
        remote?.stop() ?: videoView.stopPlayback()
    }

    /**
     * Positions are in ms. The remote's Long values are narrowed to Int.
     */
    override fun getCurrentPosition(): Int = remote?.approximateStreamPosition?.toInt() ?: videoView.currentPosition

    override fun getDuration(): Int = remote?.streamDuration?.toInt() ?: videoView.duration

    override fun seekTo(position: Int) {
        remote?.seek(position.toLong()) ?: videoView.seekTo(position)
    }

    /**
     * Always the local view's volume, even while casting.
     */
    var volume: Float
        get() = videoView.getVolume()
        set(value) = videoView.setVolume(value)

    /**
     * Callbacks come only from the local view, not from the cast device.
     */
    override fun addPlayerCallback(callback: VideoPlayerInterface.PlayerCallback) = videoView.addPlayerCallback(callback)

    override fun removePlayerCallback(callback: VideoPlayerInterface.PlayerCallback) = videoView.removePlayerCallback(callback)

    override fun removeAllPlayerCallbacks() = videoView.removeAllPlayerCallbacks()
}
