/*
 * Shows a playback-control overlay and forwards every VideoPlayerInterface call to an ImaVideoView
 * attached through setVideoView. Touching the view shows the controls, and a main-thread coroutine
 * hides them again about three seconds after the last touch. Once a video view is attached, a
 * player callback polls the position once a second while the video plays, and feeds the seek bar,
 * the time labels and the live badge. Every playback, volume and callback call goes through
 * videoInterface with !!, so setVideoView must be called before any control is used.
 */
package com.belravel.nba.mobile.video.chromecast

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.mediarouter.app.MediaRouteButton
import com.belravel.common.android.ui.hide
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.video.ima.ImaVideoView
import com.belravel.nba.mobile.video.ima.VideoPlayerInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegularVideoControls(c: Context, attrs: AttributeSet?, style: Int)  : FrameLayout(c,attrs, style), VideoPlayerInterface {

    constructor(c: Context, attrs: AttributeSet?) : this(c, attrs, -1)
    constructor(c: Context) : this(c, null)

    /**
     * These lookups resolve on first access, which happens in init after the layout is inflated,
     * so the views already exist when they are looked up.
     */
    private val play : ImageView by lazy{findViewById<ImageView>(R.id.play_button)}
    private val seekBar : SeekBar by lazy { findViewById<SeekBar>(R.id.video_progress) }
    private val seekBarCurrentPositionText : TextView by lazy { findViewById<TextView>(R.id.video_current_time)}
    private val seekBarVideoDuration : TextView by lazy { findViewById<TextView>(R.id.video_duration) }
    private val skip_forward : ImageView by lazy { findViewById<ImageView>(R.id.skip_button_forward)}
    private val skip_previous : ImageView by lazy { findViewById<ImageView>(R.id.skip_button_back)}
    private val ff : ImageView by lazy { findViewById<ImageView>(R.id.skip_button_ff)}
    private val rew : ImageView by lazy { findViewById<ImageView>(R.id.skip_button_rewind)}
    private val mute : ImageView by lazy { findViewById<ImageView>(R.id.mute_button) }
    private val cast : MediaRouteButton by lazy { findViewById<MediaRouteButton>(R.id.fragment_video_player_cast_button)}
    val rotateScreenButton  : ImageView by lazy { findViewById<ImageView>(R.id.video_full_screen_button) }
    private val rootLayout : ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.videoContoller_layout) }
    private val liveText : TextView by lazy { findViewById<TextView>(R.id.live_video_text)}
    private val liveIndicator : ImageView by lazy { findViewById<ImageView>(R.id.live_video_indicator) }
    /**
     * Holds the running hide-timer coroutine, or null when none is running; activateControls
     * checks it so that at most one timer runs at a time.
     */
    private var appearDissapear : Job? = null
    /**
     * Wall-clock time in milliseconds after which the hide timer may fade out the controls.
     */
    private var controlExpiryTime : Long = 0
    /**
     * Volume restored on unmute; if the player starts at volume 0, the first unmute sets it to
     * 0.5.
     */
    private var mutedVolume = 0.5f
    private val fadeOut : Animation
    internal var videoInterface : ImaVideoView? = null

    init {
       LayoutInflater.from(c).inflate(R.layout.chromecast_video_controls, this)

        cast.hide()
        play.setOnClickListener{
            togglePlayPause()
        }

        skip_forward.setOnClickListener{
            // Jumps to the end, because duration is in milliseconds just as seekTo expects.
            seekTo(duration)
        }

        skip_previous.setOnClickListener{
            seekTo(0)
        }

        ff.setOnClickListener{
            // Positions are in milliseconds, so from 40000 this asks for 70000; the value is
            // passed on unchanged.
            seekTo(currentPosition + 30000) // go forward 30 seconds
        }

        rew.setOnClickListener{
            seekTo(currentPosition - 30000) // rewind for 30 seconds
        }

        mute.setOnClickListener{
            // A volume of exactly 0 counts as muted; muting at 0.8 stores 0.8 so that unmute
            // brings it back.
            if(volume == 0f){
                volume = mutedVolume
                mute.setImageResource(R.drawable.quantum_ic_volume_up_white_36)
            }else{
                mutedVolume = volume
                volume = 0f
                mute.setImageResource(R.drawable.quantum_ic_volume_off_white_36)
            }
        }

        seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is set by code in updateVideoPosition on every tick, so only user drags
                // may trigger a seek.
                if(fromUser){
                    // Seek bar units are seconds, because max is set to the duration in seconds,
                    // so progress 75 seeks to 75000 ms.
                    videoInterface?.seekTo(progress * 1000)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}

            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })

        rotateScreenButton.setOnClickListener{
            // This cast only works if the view was created with an Activity context.
            val activity = c as Activity
            // Any orientation other than portrait, including unspecified, switches to portrait.
            if(activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                rotateScreenButton.setImageResource(R.drawable.icon_fullscreen_exit_nfl)
            }else {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                rotateScreenButton.setImageResource(R.drawable.icon_fullscreen_enter_nfl)
            }
        }

        fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch restarts the visibility window, and the result of the superclass handler is
        // returned unchanged.
        activateControls()
        return super.onTouchEvent(event)
    }


    private fun activateControls(){
        if(rootLayout.visibility != View.VISIBLE){
            rootLayout.visibility = View.VISIBLE
        }

        // Each call pushes the expiry 3 s ahead, and the loop below checks once a second, so the
        // controls hide 3 to 4 s after the last activation.
        controlExpiryTime = System.currentTimeMillis() + 3000
        if(appearDissapear == null){
            appearDissapear = GlobalScope.launch (Dispatchers.Main) {
                while(controlExpiryTime > System.currentTimeMillis()){
                    delay(1000)
                }
                // The job clears itself after hiding, so the next activation starts a fresh timer.
                rootLayout.startAnimation(fadeOut)
                rootLayout.visibility = View.INVISIBLE
                appearDissapear = null
            }
        }
    }

    fun setVideoView(videoView: ImaVideoView){
        // Turns off the video view's own controls so this overlay is the only control set shown.
        videoView.disableControlls()
        videoInterface = videoView
        videoView.addPlayerCallback(object: VideoPlayerInterface.PlayerCallback{
            // Guards against starting a second polling loop when onPlay fires while one is already
            // running.
            var job : Job? = null
            // Runs when the callback object is built, so a video that is already playing starts
            // polling at once instead of waiting for the next onPlay.
            init{
                if(videoView.isPlaying()){
                    onPlay()
                }
            }

            override fun onPlay() {
                if(job == null){
                    job = GlobalScope.launch(Dispatchers.Main) {
                        // refresh the progress display once a second while the video plays
                        while(videoView.isPlaying()){
                            updateProgress()
                            delay(1000)
                        }
                        // Reached once isPlaying turns false; the icon returns to play and the
                        // guard is cleared for the next onPlay.
                        play.setImageResource(R.drawable.cast_ic_mini_controller_play)
                        job = null
                    }
                }
                play.setImageResource(R.drawable.cast_ic_mini_controller_pause)

            }
            override fun onCompleted() {}
            override fun onError() {}

            fun updateProgress(){
                // Integer division turns milliseconds into whole seconds, so 125400 ms becomes
                // 125.
                val position = videoView.currentPosition / 1000
                val duration = videoInterface!!.duration / 1000
                updateVideoPosition(position, duration)
            }

            override fun onPrepared() {
                updateProgress()
            }
        })
    }

    private fun updateVideoPosition(position: Int, duration: Int){
        // a duration of zero or less marks a live stream: hide the seek controls and show the live badge
        val hideTimeElements = if(duration <= 0) View.GONE else View.VISIBLE
                rew.visibility = hideTimeElements
                ff.visibility = hideTimeElements
                seekBar.visibility = hideTimeElements
                seekBarCurrentPositionText.visibility =  hideTimeElements
                seekBarVideoDuration.visibility =  hideTimeElements
                skip_forward.visibility =  hideTimeElements
                skip_previous.visibility =  hideTimeElements


                val showLive = if(duration <= 0) View.VISIBLE else View.GONE
                liveIndicator.visibility = showLive
                liveText.visibility = showLive
                // A duration of 0 shows the live badge and still updates the hidden labels; only a
                // negative duration skips this block.
                if(duration >= 0) {
                    seekBar.progress = position
                    seekBar.max = duration
                    // For position 125 this gives "02" and "05", shown as 02:05; from 100 minutes
                    // upward the minutes field grows past two digits.
                    val minutes = String.format("%02d", position / 60)
                    val seconds = String.format("%02d", position % 60)
                    seekBarCurrentPositionText.text =
                        "${minutes}:${seconds}"

                    val minutesLeft = String.format("%02d", duration / 60)
                    val secondsLeft = String.format("%02d", duration % 60)
                    seekBarVideoDuration.text = "${minutesLeft}:${secondsLeft}"
                }

    }

    private fun togglePlayPause(){
        // Chooses by the player's actual state rather than the icon, so the icon and the playback
        // state cannot drift apart here.
        if(videoInterface!!.isPlaying()){
            pause()
        }else{
            play()
        }
    }

    /**
     * Reads and writes the attached player's volume directly; the mute button relies on this value
     * to tell the muted state.
     */
    public var volume: Float
        get() {
            return videoInterface!!.getVolume()

        }
        set(value) {
            videoInterface!!.setVolume(value)
        }

    override fun isPlaying(): Boolean {
        return videoInterface!!.isPlaying()
    }

    /**
     * Starting playback also shows the controls for the usual window; pause leaves them as they
     * are.
     */
    override fun play() {
        videoInterface!!.play()
        play.setImageResource(R.drawable.cast_ic_mini_controller_pause)
        activateControls()
    }

    override fun pause() {
        videoInterface!!.pause()
        play.setImageResource(R.drawable.cast_ic_mini_controller_play)
    }

    /**
     * Returned in milliseconds; the polling callback divides it by 1000 for the seek bar.
     */
    override fun getDuration(): Int {
        return videoInterface!!.duration
    }

    override fun getCurrentPosition(): Int {
        return videoInterface!!.getCurrentPosition()
    }

    override fun stopPlayback() {
        videoInterface!!.stopPlayback()
    }

    override fun seekTo(videoPositionMilis: Int) {
        videoInterface!!.seekTo(videoPositionMilis)
    }

    override fun setVideoPath(videoUrl: String) {
        videoInterface!!.setVideoPath(videoUrl)
    }

    override fun setVideoURI(originalUrl: Uri, mimeType: String) {
        videoInterface!!.setVideoURI(originalUrl, mimeType)
    }

    /**
     * Callbacks are registered on the attached video view itself, so they receive the same events
     * as the polling callback added in setVideoView.
     */
    public override fun addPlayerCallback(callback: VideoPlayerInterface.PlayerCallback){
        videoInterface!!.addPlayerCallback(callback)
    }
    override fun removePlayerCallback(callback: VideoPlayerInterface.PlayerCallback){
        videoInterface!!.removePlayerCallback(callback)
    }

    public override fun removeAllPlayerCallbacks(){
        videoInterface!!.removeAllPlayerCallbacks()
    }
}
