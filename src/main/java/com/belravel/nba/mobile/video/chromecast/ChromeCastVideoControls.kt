/*
 * A FrameLayout overlay of playback controls that wraps an ImaVideoView and hands every player
 * call to a ChromeCastVideoPlayerController created in setVideoView. The buttons, seek bar and
 * mute toggle call the VideoPlayerInterface methods, which pass each call to that controller.
 * setVideoView must therefore run before any control is used, or the !! dereferences throw. A
 * position subscription drives the seek bar, the time labels and the live indicator, and the
 * casting LiveData toggles a fallback image. Touches and play() show the controls, and a single
 * main-thread coroutine hides them once controlExpiryTime has passed.
 */
package com.belravel.nba.mobile.video.chromecast

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.mediarouter.app.MediaRouteButton
import com.squareup.picasso.Picasso
import com.belravel.common.android.model.MediaItem
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.video.ima.ImaVideoView
import com.belravel.nba.mobile.video.ima.VideoPlayerInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChromeCastVideoControls: FrameLayout, VideoPlayerInterface {
    /**
     * Stays null until setVideoView; every delegating member below dereferences it with !!.
     */
    private var videoInterface: ChromeCastVideoPlayerController? = null

    private val play:ImageView by lazy { findViewById(R.id.play_button) }
    private val seekBar:SeekBar by lazy { findViewById(R.id.video_progress) }
    private val seekBarCurrentPositionText:TextView by lazy { findViewById(R.id.video_current_time) }
    private val seekBarVideoDuration:TextView by lazy { findViewById(R.id.video_duration) }
    private val skip_forward: ImageView by lazy { findViewById(R.id.skip_button_forward) }
    private val skip_previous: ImageView by lazy { findViewById(R.id.skip_button_back) }
    private val ff: ImageView by lazy { findViewById(R.id.skip_button_ff) }
    private val rew: ImageView by lazy { findViewById(R.id.skip_button_rewind) }
    private val mute: ImageView by lazy { findViewById(R.id.mute_button) }
    private val cast: MediaRouteButton by lazy { findViewById(R.id.fragment_video_player_cast_button) }
    private val rotateScreenButton: ImageView by lazy { findViewById(R.id.video_full_screen_button) }

    private val rootLayout:ConstraintLayout by lazy { findViewById(R.id.videoContoller_layout) }
    private val castingDefaultImage: ImageView by lazy { findViewById(R.id.casting_default_image) }
    private val liveText: TextView by lazy { findViewById(R.id.live_video_text) }
    private val liveIndicator: ImageView by lazy { findViewById(R.id.live_video_indicator) }

    /**
     * Holds the one running hide loop; it is reset to null when the loop ends, so the next
     * activation starts a fresh one.
     */
    private var appearDissapear: Job? = null

    /**
     * Wall-clock deadline in milliseconds that the hide loop polls; each activation moves it
     * without restarting the loop.
     */
    private var controlExpiryTime:Long = 0L

    /**
     * Set when the hide loop is cancelled on detach, so reattaching starts it again.
     */
    private var hideLoopPending = false

    /**
     * Lazy and dereferences videoInterface, so the first read must come after setVideoView; the
     * result is kept for later reads.
     */
    val isCasting by lazy { videoInterface!!.isCasting() }

    /**
     * Volume restored on unmute; if the volume was already 0 before the first mute, unmuting sets
     * 0.5.
     */
    private var mutedVolume = 0.5f

    private val fadeOut: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)

    constructor(c: Context, attr: AttributeSet?) : this(c, attr,-1)
    constructor(c: Context) : this(c,null)

    constructor(c: Context, attr: AttributeSet?, style:Int) : super(c, attr, style) {
        // Attaching the inflated children to this view is what lets the lazy findViewById lookups
        // used by the listeners below resolve.
        LayoutInflater.from(c).inflate(R.layout.chromecast_video_controls, this, true)

        play.setOnClickListener {
            togglePlayPause()
        }

        skip_forward.setOnClickListener {
            seekTo(duration)
        }

        skip_previous.setOnClickListener {
            seekTo(0)
        }

        ff.setOnClickListener {
            // Jumps 30000 ms ahead, e.g. 45000 becomes 75000; nothing here clamps the value to the
            // duration.
            seekTo(currentPosition + 30000)
        }

        rew.setOnClickListener {
            // Goes back 30000 ms unclamped, e.g. 10000 asks the controller for -20000.
            seekTo(currentPosition - 30000)
        }

        mute.setOnClickListener {
            // A volume of 0 counts as muted. Example: at 0.8 a tap stores 0.8 and sets 0, and the
            // next tap restores 0.8.
            if (volume == 0f) {
                volume = mutedVolume
                mute.setImageResource(R.drawable.quantum_ic_volume_up_white_36)
            } else {
                mutedVolume = volume
                volume = 0f
                mute.setImageResource(R.drawable.quantum_ic_volume_off_white_36)
            }
        }

        seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is in seconds because the position callback sets it from milliseconds /
                // 1000. The fromUser check keeps those programmatic updates from seeking.
                if (fromUser){
                    videoInterface?.seekTo(progress * 1000)
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) { }

            override fun onStopTrackingTouch(p0: SeekBar?) { }
        })

        rotateScreenButton.setOnClickListener {
            // The cast throws if the view was built with a context that is not an Activity.
            val activity = c as Activity
            // Any orientation other than portrait, including unspecified, switches back to
            // portrait.
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                rotateScreenButton.setImageResource(R.drawable.icon_fullscreen_exit_nfl)
            }
            else{
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                rotateScreenButton.setImageResource(R.drawable.icon_fullscreen_enter_nfl)
            }
        }
    }

    /**
     * Declared to return Nothing, so a call to it never completes normally.
     */
    override fun setVideoPath(videoUrl:String): Nothing {
        videoInterface!!.setVideoPath(videoUrl)
    }

    override fun isPlaying():Boolean{
        return videoInterface!!.isPlaying()
    }

    fun isCastConnected(): Boolean{
        // Throws if the casting LiveData has no value yet.
        return videoInterface!!.isCasting().value!!
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each touch renews the visibility deadline before normal touch handling runs.
        activateControls()
        return super.onTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (hideLoopPending) {
            hideLoopPending = false
            activateControls()
        }
    }

    override fun onDetachedFromWindow() {
        appearDissapear?.let {
            it.cancel()
            appearDissapear = null
            hideLoopPending = true
        }
        super.onDetachedFromWindow()
    }

    // Controls stay visible while casting; otherwise they fade out after 3 seconds.
    private fun activateControls(){
        val interval = if (isCastConnected()) -1 else 3000

        if (rootLayout.visibility != View.VISIBLE)
            rootLayout.visibility = View.VISIBLE

        // Example: called at t=10000 while not casting, the deadline becomes 13000.
        controlExpiryTime = if(interval == -1) Long.MAX_VALUE else System.currentTimeMillis() + interval

        // Only one loop exists at a time; later calls just move controlExpiryTime, which the
        // running loop reads.
        if (appearDissapear == null) {
            appearDissapear = GlobalScope.launch(Dispatchers.Main) {

                // Polls once a second, so hiding happens up to a second after the deadline. With
                // Long.MAX_VALUE the loop keeps waiting until a non-casting activation lowers the
                // deadline.
                while (controlExpiryTime > System.currentTimeMillis()) {
                    delay(1000)
                }
                rootLayout.startAnimation(fadeOut)
                rootLayout.visibility = INVISIBLE
                appearDissapear = null
            }
        }
    }

    fun setMediaItem(mediaItem:MediaItem){
        videoInterface!!.setTitle(mediaItem.title)
        // A null description is sent as an empty string.
        videoInterface!!.setVideoDescription(mediaItem.description ?: "")
        videoInterface!!.setVideoFeatureImageUrl(mediaItem.fullImageUrl)
        // The local fallback image uses featureImageUrl while the controller gets fullImageUrl;
        // the load is skipped when that URL is null or empty.
        if (!TextUtils.isEmpty(mediaItem.featureImageUrl)) {
            Picasso.get().load(mediaItem.featureImageUrl).into(castingDefaultImage)
        }
    }

    fun setVideoView(videoView: ImaVideoView){

        // Turns off the video view's own controls so this overlay is the only one shown.
        videoView.disableControlls()
        videoInterface = ChromeCastVideoPlayerController(context as AppCompatActivity, cast, videoView)

        // Bound to the activity lifecycle. Each casting change toggles the fallback image and
        // re-runs activateControls, which picks the new interval.
        isCasting.observe(context as AppCompatActivity) {
            castingDefaultImage.visibility = if(it) View.VISIBLE else View.GONE
            activateControls()
        }

        videoInterface!!.subscribeToVideoPosition {
            // Milliseconds converted to whole seconds for the seek bar and labels.
            val position = it / 1000
            val duration = videoInterface!!.duration / 1000

            // A duration of 0 or less is treated as live: the seek and skip controls are hidden
            // and the live indicator is shown.
            val visible = duration <=0
            rew.visibility =  if (visible) View.GONE else View.VISIBLE
            ff.visibility =  if (visible) View.GONE else View.VISIBLE
            seekBar.visibility =  if (visible) View.GONE else View.VISIBLE
            seekBarCurrentPositionText.visibility =  if (visible) View.GONE else View.VISIBLE
            seekBarVideoDuration.visibility =  if (visible) View.GONE else View.VISIBLE
            skip_forward.visibility =  if (visible) View.GONE else View.VISIBLE
            skip_previous.visibility =  if (visible) View.GONE else View.VISIBLE

            liveIndicator.visibility = if(visible) View.VISIBLE else View.GONE
            liveText.visibility = if(visible) View.VISIBLE else View.GONE

            // A duration of exactly 0 still updates the labels; only negative durations are
            // skipped.
            if (duration >= 0) {
                seekBar.progress = position
                seekBar.max = duration

                // Minutes are not folded into hours: position 125 gives "02:05" and duration 3725
                // gives "62:05".
                seekBarCurrentPositionText.text = ("""${"%02d".format(position / 60)}:""" + "%02d".format(position % 60))
                seekBarVideoDuration.text = ("""${"%02d".format(duration / 60)}:""" + "%02d".format(duration % 60))
            }

            true
        }
    }

    private fun togglePlayPause(){
        // The icon follows the chosen action: play() shows the pause icon and pause() shows the
        // play icon.
        if (videoInterface!!.isPlaying())
            pause()
        else
            play()
    }

    override fun play() {
        videoInterface!!.play()
        play.setImageResource(R.drawable.cast_ic_mini_controller_pause)
        // Only play re-shows the controls; pause leaves the current hide deadline as it is.
        activateControls()
    }

    override fun pause() {
        videoInterface!!.pause()
        play.setImageResource(R.drawable.cast_ic_mini_controller_play)
    }

    override fun getCurrentPosition(): Int {
        return videoInterface!!.currentPosition
    }

    override fun seekTo(videoPositionMilis: Int) {
        videoInterface!!.seekTo(videoPositionMilis)
    }

    override fun getDuration(): Int {
        return videoInterface!!.duration
    }

    override fun stopPlayback() {
        videoInterface!!.stopPlayback()
    }

    override fun setVideoURI(originalUrl: Uri, mimeType: String) {
        videoInterface!!.setVideoURI(originalUrl, mimeType)
    }

    override fun removeAllPlayerCallbacks() {
        videoInterface!!.removeAllPlayerCallbacks()
    }

    override fun addPlayerCallback(callback: VideoPlayerInterface.PlayerCallback) {
        videoInterface!!.addPlayerCallback(callback)
    }

    override fun removePlayerCallback(callback: VideoPlayerInterface.PlayerCallback) {
        videoInterface!!.removePlayerCallback(callback)
    }

    /**
     * Has no backing field; reads and writes go straight to the controller.
     */
    var volume: Float
        get() = videoInterface!!.volume
        set(value) {
            videoInterface!!.volume = value
        }

    fun castVideo(url: String, mimeType: String, position: Long) {
        videoInterface!!.castVideo(url, mimeType, position)
    }

    /**
     * Adds a further position callback alongside the one registered in setVideoView.
     */
    fun subscribeToVideoPosition(callback:(Int) -> Boolean) {
        videoInterface!!.subscribeToVideoPosition(callback)
    }
}
