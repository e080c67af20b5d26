package com.belravel.nba.mobile.video.ima;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer;
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaVideoAutoPlayViewHolder;
import com.belravel.nba.mobile.media.MediaOptionClickEvent;
import com.belravel.nba.mobile.media.VideoClickedEvent;
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.video.VideoPlayerClientInterface;
import com.belravel.nba.mobile.video.VideoPlayerHostInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;

/**
 * The full-screen player of a video or audio item (VideoPlayerFragment). The item becomes the
 * docked bar's item, so that the bar plays it on where this screen leaves it: a video in the
 * docked video bar, an audio item in the app's audio player under the docked audio bar. Opened from
 * the docked audio bar, it takes the item over from the audio player at its position.
 * Under the player, the queue: the items of the list that the item came from (its
 * sourceListPath on the content server), the one after the playing item marked as playing next.
 * A tapped row plays its item, as does the "Play now" of its options sheet; when an item ends,
 * the next one plays.
 */
public class ImaVideoAutoPlayerActivity extends YinzActivity implements VideoPlayerHostInterface {
    public static final String VIDEO_QUEUE_BUS = "VIDEO_Q_BUS";
    public static final String MEDIA_OPTIONS_BUS = "MEDIA_PLAYER_OPTIONS";
    public static final String EXTRA_MEDIA_ITEM = "Video player activity extra media item";
    public static final String EXTRA_ANALYTICS_MAJOR = "Video player activity extra analytics major res";
    public static final String EXTRA_ANALYTICS_MINOR = "Video player activity extra analytics minor res";
    public static final String EXTRA_AUDIO_RESTORATION = "AudioPlayer Restoration from docked player";

    private MediaItem mediaItem;
    private final List<MediaItem> queue = new ArrayList<>();
    /** The playing item's place in the queue; -1 while it isn't in it. */
    private int playing = -1;
    private final QueueAdapter queueAdapter = new QueueAdapter();
    private Subscription queueClicks;
    private Subscription optionClicks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_auto_player);
        mediaItem = (MediaItem) (savedInstanceState != null ? savedInstanceState : getIntent().getExtras()).getSerializable(EXTRA_MEDIA_ITEM);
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
        RecyclerView queueView = findViewById(R.id.video_queue);
        queueView.setLayoutManager(new LinearLayoutManager(this));
        queueView.setAdapter(queueAdapter);
        queueClicks = RxBus.getNamedInstance(VIDEO_QUEUE_BUS).register(VideoClickedEvent.class, event -> play(event.getPosition()));
        optionClicks = RxBus.getNamedInstance(MEDIA_OPTIONS_BUS).register(MediaOptionClickEvent.class, event -> showOptions(event.getMediaItem()));
        if (mediaItem.sourceListPath != null && !mediaItem.sourceListPath.isEmpty()) loadQueue(Config.BASE_URL + mediaItem.sourceListPath);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_MEDIA_ITEM, mediaItem);
    }

    private void loadQueue(String url) {
        new Thread(() -> {
            try {
                List<MediaItem> items = new Gson().fromJson(ConnectionFactory.get(url), new TypeToken<List<MediaItem>>() {}.getType());
                runOnUiThread(() -> {
                    queue.addAll(items);
                    for (int i = 0; i < queue.size(); i++)
                        if (queue.get(i).id != null && queue.get(i).id.equals(mediaItem.id)) playing = i;
                    showQueue();
                    findViewById(R.id.video_queue).setVisibility(View.VISIBLE);
                });
            } catch (Exception e) {
                DLog.e("Video queue not loaded from " + url, e);
            }
        }).start();
    }

    /** Plays the queue's item at the position in the player. */
    private void play(int position) {
        if (position < 0 || position >= queue.size()) return;
        playing = position;
        mediaItem = queue.get(position);
        DockedMediaPlayer.INSTANCE.setDockedMediaItem(mediaItem);
        setTitle(mediaItem.title);
        ((VideoPlayerClientInterface) getSupportFragmentManager().findFragmentById(R.id.fragment_host)).playMedia(mediaItem);
        showQueue();
    }

    /** The options of a queued item: playing it now. */
    private void showOptions(MediaItem item) {
        int position = queue.indexOf(item);
        BottomSheetDialog.Companion.build(this, Collections.singletonList(new BottomSheetDialog.ListItem(
                this, R.drawable.icon_play_small, R.string.media_option_play_now, 0, v -> play(position))))
                .show(getSupportFragmentManager(), "media options");
    }

    private void showQueue() {
        for (int i = 0; i < queue.size(); i++) queue.get(i).isPlayingNext = i == playing + 1;
        queueAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onMediaCompleted() {
        return playing + 1 < queue.size();
    }

    @Override
    public void onNextVideoRequested() {
        play(playing + 1);
    }

    @Override
    protected void onDestroy() {
        queueClicks.unsubscribe();
        optionClicks.unsubscribe();
        super.onDestroy();
    }

    private class QueueAdapter extends RecyclerView.Adapter<MediaVideoAutoPlayViewHolder> {
        @NonNull
        @Override
        public MediaVideoAutoPlayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MediaVideoAutoPlayViewHolder(getLayoutInflater().inflate(R.layout.media_video_autoplay_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MediaVideoAutoPlayViewHolder holder, int position) {
            holder.bind(queue.get(position));
        }

        @Override
        public int getItemCount() {
            return queue.size();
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
