package com.belravel.nba.mobile.video.ima;

import android.os.Bundle;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer;
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer;

/**
 * The full-screen player of a video or audio item (VideoPlayerFragment). The item becomes the
 * docked bar's item, so that the bar plays it on where this screen leaves it: a video in the
 * docked video bar, an audio item in the app's audio player under the docked audio bar. Opened from
 * the docked audio bar, it takes the item over from the audio player at its position.
 */
public class ImaVideoAutoPlayerActivity extends YinzActivity {
    public static final String EXTRA_MEDIA_ITEM = "Video player activity extra media item";
    public static final String EXTRA_ANALYTICS_MAJOR = "Video player activity extra analytics major res";
    public static final String EXTRA_ANALYTICS_MINOR = "Video player activity extra analytics minor res";
    public static final String EXTRA_AUDIO_RESTORATION = "AudioPlayer Restoration from docked player";

    private MediaItem mediaItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        mediaItem = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        setTitle(mediaItem.title);
        DockedMediaPlayer.INSTANCE.setDockedMediaItem(mediaItem);
        DockedMediaPlayer.INSTANCE.setSourceListPath(mediaItem.sourceListPath != null ? mediaItem.sourceListPath : "");

        if (getIntent().getBooleanExtra(EXTRA_AUDIO_RESTORATION, false)) {
            YCAudioPlayer.INSTANCE.stopAudioPlayBackAndReleaseResources(true);
            DockedMediaPlayer.INSTANCE.showAudioDockedPlayer(false);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_host, VideoPlayerFragment.newInstance(
                            getIntent().getStringExtra(EXTRA_ANALYTICS_MAJOR),
                            getIntent().getStringExtra(EXTRA_ANALYTICS_MINOR),
                            mediaItem))
                    .commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player has saved the item's position by now; an audio item plays on from there.
        if (isFinishing() && mediaItem.type == MediaItem.Type.AUDIO) {
            DockedMediaPlayer.INSTANCE.showVideoDockedPlayer(false);
            DockedMediaPlayer.INSTANCE.showAudioDockedPlayer(true);
            YCAudioPlayer.INSTANCE.play(this, mediaItem);
        }
    }
}
