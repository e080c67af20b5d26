/*
 * Builds the small docked audio and video players that a screen shows inside a parent container,
 * and opens the full-screen player when a docked view is tapped. Both builders share
 * dockedMediaItem: the audio builder updates it from the audio manager's live item, while the
 * video builder needs it already set, as do the saved-position key and the tap-to-expand intents.
 * The video view is held in one field so that a later build or a close can detach and stop it. Its
 * playback position is stored in default shared preferences under a key built from the item.
 * Before docked playback starts, other inline, redesigned-audio and radio playback is stopped, and
 * show flags gate position saving and suspension.
 */
package com.belravel.nba.mobile.media.dockedplayer

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.squareup.picasso.Picasso
import com.belravel.common.android.media.DockedPlayerManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.radio.RadioService
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.home.recycler.inlineaudioplayer.InlineAudioPlayer
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.ImaInlineVideoPlayer
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioManager
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer
import com.belravel.nba.mobile.video.ima.ImaVideoAutoPlayerActivity
import com.belravel.nba.mobile.video.ima.ImaVideoView
import java.io.Serializable

/**
 * A single instance, so the flags, the held video view and the current item are shared by every
 * screen that builds a docked view.
 */
object DockedMediaPlayer : DockedPlayerManager {
    /**
     * Read by both builders, the intent extras and buildKey. It is lateinit, so reading it before
     * assignment throws. Only the audio observer assigns it here; the video builder only reads it.
     */
    lateinit var dockedMediaItem: MediaItem
    private var showVideoDockedPlayer = false
    private var showAudioDockedPlayer = false
    /**
     * Only one docked video view is kept: a new video build detaches and stops the previous one,
     * and closing clears it.
     */
    var videoPlayerView: ImaVideoView? = null
    private val ycAudioManager: YCAudioManager = YCAudioPlayer
    /**
     * Copied onto each item the audio observer receives, so it must be assigned before that
     * observer first fires.
     */
    lateinit var sourceListPath: String
    /**
     * Drives the video play/pause toggle. It is set true when the video is prepared and reset to
     * false on completion, on suspension and whenever an audio view is built.
     */
    var isDockedVideoPlaying = false


    /**
     * The live data is observed with the activity as lifecycle owner, so context must be a
     * YinzMenuActivity or the cast throws.
     */
    override fun getAudioDockedView(context: Context, parent: ViewGroup): View {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.docked_audio_player, parent, false)
        val audioImageView = rootView.findViewById<ImageView>(com.belravel.nba.mobileapp.R.id.audio_item_image)
        val audioTitleTextView = rootView.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.audio_item_title)
        val closeButton = rootView.findViewById<ImageView>(com.belravel.nba.mobileapp.R.id.close_button)
        val playPauseButton = rootView.findViewById<ImageView>(com.belravel.nba.mobileapp.R.id.audio_play_pause_button)
        isDockedVideoPlaying = false
        // Each call adds new observers, which clearObservers removes. Every non-null item replaces
        // dockedMediaItem, takes sourceListPath, and then has its thumbnail and title shown.
        ycAudioManager.audioMediaItem.observe(
            context as YinzMenuActivity, Observer {
                it?.let {
                    dockedMediaItem = it
                    dockedMediaItem.sourceListPath = sourceListPath
                    Picasso.get().load(it.thumbUrl).into(audioImageView)
                    audioTitleTextView.text = it.title
                    audioTitleTextView.isSelected =
                        true // Enable horizontal scrolling(Marquee in java) on Title TextView
                }
            })

        // Sets the starting icon only when an audio player exists. Otherwise the icon is left to
        // the playPauseState observer below.
        if (ycAudioManager.audioMediaPlayer.value != null) {
            if (ycAudioManager.isAudioPlaying()) {
                Picasso.get().load(R.drawable.icon_pause_small).into(playPauseButton)
                playPauseButton.contentDescription =
                    context.getString(R.string.acc_audio_actiivty_pause)
            } else {
                Picasso.get().load(R.drawable.icon_play_small).into(playPauseButton)
                playPauseButton.contentDescription =
                    context.getString(R.string.acc_audio_activity_play)
            }
        }
        // Closing stops and releases audio, empties the whole parent container and clears the
        // audio show flag.
        closeButton.setOnClickListener {
            ycAudioManager.stopAudioPlayBackAndReleaseResources(false)
            parent.removeAllViews()
            showAudioDockedPlayer = false
        }
        // A false state shows the pause icon and label, and a true state shows the play icon and
        // label.
        ycAudioManager.playPauseState.observe(context as YinzMenuActivity, Observer {
            if (!it) {
                Picasso.get().load(R.drawable.icon_pause_small).into(playPauseButton)
                playPauseButton.contentDescription =
                    context.getString(R.string.acc_audio_actiivty_pause)

            } else {
                Picasso.get().load(R.drawable.icon_play_small).into(playPauseButton)
                playPauseButton.contentDescription =
                    context.getString(R.string.acc_audio_activity_play)
            }


        })

        // Other playback is stopped only on the way to playing, that is, when audio is not
        // currently playing. Pausing leaves other players alone.
        playPauseButton.setOnClickListener {
            if (!ycAudioManager.isAudioPlaying()) {
                stopOtherPlaybackServices(context)
            }
            ycAudioManager.playPauseDefaultAction()
        }
        // Opens the full player with the current item, a POD analytics tag and a restoration flag.
        // dockedMediaItem must already have been set by the observer, and the docked bar itself is
        // not removed.
        rootView.setOnClickListener {
            val intent = Intent(context, ImaVideoAutoPlayerActivity::class.java);
            intent.putExtra(
                "Video player activity extra media item",
                dockedMediaItem as Serializable
            );
            intent.putExtra(
                "Video player activity extra analytics major res",
                "POD"
            );
            intent.putExtra(
                "Video player activity extra analytics minor res",
                dockedMediaItem.id
            );

            intent.putExtra(
                "AudioPlayer Restoration from docked player",
                true
            );
            context.startActivity(intent);
            (context as YinzMenuActivity).overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )
        }
        return rootView
    }

    /**
     * Builds a fresh video view on each call, so any previous view that is still attached is first
     * detached from its parent and stopped.
     */
    override fun getVideoDockedView(context: Context, parent: ViewGroup): View {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.docked_video_player, parent, false)
        val videoViewContainer =
            rootView.findViewById<LinearLayout>(com.belravel.nba.mobileapp.R.id.video_player_container)
        val videoText = rootView.findViewById<TextView>(com.belravel.nba.mobileapp.R.id.video_item_title)
        val closeButton = rootView.findViewById<ImageView>(com.belravel.nba.mobileapp.R.id.close_button)
        val playPauseButton = rootView.findViewById<ImageView>(com.belravel.nba.mobileapp.R.id.video_play_pause_button)

        //removing videoPlayerView to let a fresh one be added programatically
        if (videoPlayerView != null
            && (videoPlayerView!!.parent as? ViewGroup) != null
        ) {
            (videoPlayerView!!.parent as ViewGroup).removeView(videoPlayerView)
            videoPlayerView!!.stopPlayback()
            videoPlayerView = null

        }

        // Controls are disabled and the view fills its container. Its source is the current item's
        // URL and MIME type.
        videoPlayerView = ImaVideoView(context).apply {
            disableControlls()
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            setVideoURI(Uri.parse(dockedMediaItem.url), dockedMediaItem.mimeType)

            // On prepare, playback seeks to the position stored under this item's key and starts.
            // If no value is stored it uses 1, while a stored 0 left by a finished run starts from
            // 0.
            onPreparedListener = MediaPlayer.OnPreparedListener { mp ->

                val lastKnownPosition =
                    PreferenceManager.getDefaultSharedPreferences(context).getInt(
                        buildKey(), 1
                    )
                seekTo(lastKnownPosition)
                play()
                Picasso.get().load(R.drawable.icon_pause_small).into(playPauseButton)
                playPauseButton.contentDescription = context.getString(R.string.acc_audio_actiivty_pause)
                isDockedVideoPlaying = true
            }

            // On completion the stored position is reset to 0, so the next prepare starts from the
            // beginning, and the button returns to the play icon.
            onCompletionListener = MediaPlayer.OnCompletionListener { mp ->
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(
                    buildKey(),
                    0
                ).apply()
                pause()
                isDockedVideoPlaying = false
                Picasso.get().load(R.drawable.icon_play_small).into(playPauseButton)
                playPauseButton.contentDescription = context.getString(R.string.acc_audio_activity_play)
            }
        }

        videoViewContainer.addView(videoPlayerView)
        // The position is saved before the view is stopped and dropped. saveVideoLastKnownPosition
        // acts only while the show flag is still true, so the flag must be cleared after the save.
        closeButton.setOnClickListener {
            parent.removeAllViews()
            saveVideoLastKnownPosition(context)
            showVideoDockedPlayer = false
            videoPlayerView!!.stopPlayback()
            videoPlayerView = null

        }

        // Toggles based on isDockedVideoPlaying rather than by querying the view, then flips that
        // flag. Other playback is stopped only when switching to play.
        playPauseButton.setOnClickListener {
            if (isDockedVideoPlaying) {
                Picasso.get().load(R.drawable.icon_play_small).into(playPauseButton)
                playPauseButton.contentDescription = context.getString(R.string.acc_audio_activity_play)
                videoPlayerView!!.pause()
            } else {
                stopOtherPlaybackServices(context)
                videoPlayerView!!.play()
                Picasso.get().load(R.drawable.icon_pause_small).into(playPauseButton)
                playPauseButton.contentDescription = context.getString(R.string.acc_audio_actiivty_pause)
            }
            isDockedVideoPlaying = !isDockedVideoPlaying
        }

        videoText.text = dockedMediaItem.title
        // The position is saved and playback stopped before launch, so the docked and full players
        // do not play at once. The full player is tagged VOD.
        rootView.setOnClickListener {
            parent.removeAllViews()
            saveVideoLastKnownPosition(context)
            showVideoDockedPlayer = false
            videoPlayerView!!.stopPlayback()
            val intent = Intent(context, ImaVideoAutoPlayerActivity::class.java);
            intent.putExtra(
                "Video player activity extra media item",
                dockedMediaItem as Serializable
            );
            intent.putExtra(
                "Video player activity extra analytics major res",
                "VOD"
            );
            intent.putExtra(
                "Video player activity extra analytics minor res",
                dockedMediaItem.id
            );
            context.startActivity(intent);
            (context as YinzMenuActivity).overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )
        }
        return rootView
    }

    /**
     * Removes all of this activity's observers on the two live values, including those added by
     * earlier audio builds. context must be a YinzMenuActivity.
     */
    override fun clearObservers(context: Context) {
        Log.d("check_audio", "clearObservers() called with: ")
        ycAudioManager.audioMediaItem.removeObservers(context as YinzMenuActivity)
        ycAudioManager.playPauseState.removeObservers(context)
    }

    override fun showVideoDockedPlayer(flag: Boolean) {
        this.showVideoDockedPlayer = flag
    }

    override fun showVideoDockedPlayer() = showVideoDockedPlayer
    override fun showAudioDockedPlayer(flag: Boolean) {
        this.showAudioDockedPlayer = flag
    }

    override fun showAudioDockedPlayer() = showAudioDockedPlayer

    /**
     * Does nothing unless the video docked player is flagged as shown and a view exists. A
     * position of 0 is not written, so a previously stored value survives, and the view is stopped
     * whether or not anything was saved.
     */
    override fun saveVideoLastKnownPosition(context: Context) {
        if (showVideoDockedPlayer) {
            videoPlayerView?.let { videoView ->
                if (videoView.currentPosition > 0) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(
                        buildKey(),
                        videoView.currentPosition
                    ).apply()
                }
                videoView.stopPlayback()
            }

        }

    }

    /**
     * Title and id are joined with no separator. For example, title "Recap" and id 12 give the key
     * "Recap12".
     */
    private fun buildKey(): String {
        return dockedMediaItem.title + dockedMediaItem.id
    }

    /**
     * Int.MAX_VALUE asks for every running-service entry. A missing ActivityManager counts as not
     * running.
     */
    private fun radioServiceIsRunning(context: Context): Boolean {
        val manager: ActivityManager? =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (manager != null) {
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (RadioService::class.java.name == service.service.className) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * To stop other (Inline) Audio Service, (Radio)Live Audio Service playback that might be in background when what to start I one of the player;  inline video, inline audio, radio audio
     */
    private fun stopOtherPlaybackServices(context: Context) {
        // Each source is checked and stopped on its own, so any number of them may be stopped in
        // one call.
        if (ImaInlineVideoPlayer.isPlaying()) {
            ImaInlineVideoPlayer.stopVideoPlayBackAndReleaseResources(false)
        }

        if (InlineAudioPlayer.isPlaying()) {
            InlineAudioPlayer.stopAudioPlayBack()
        }

        if (YCAudioPlayer.isAudioPlaying()) {
            YCAudioPlayer.stopAudioPlayBackAndReleaseResources(false)
        }

        if (radioServiceIsRunning(context)) {
            context.stopService(Intent(context, RadioService::class.java))
        }
    }

    /**
     * Pauses whichever docked player is flagged as shown. Audio is paused through its play/pause
     * toggle, so the playing check keeps the toggle from resuming it.
     */
    fun suspendDockedPlayer() {
        if (showVideoDockedPlayer && videoPlayerView != null) {
            videoPlayerView!!.pause()
            isDockedVideoPlaying = false
        }
        if (showAudioDockedPlayer && ycAudioManager.isAudioPlaying()) {
            ycAudioManager.playPauseDefaultAction()
        }
    }
    /**
     * Uses the same toggle guard as above but does not check the audio show flag.
     */
    fun suspendAudioPlayer() {
        if (ycAudioManager.isAudioPlaying()) {
            ycAudioManager.playPauseDefaultAction()
        }
    }


}
