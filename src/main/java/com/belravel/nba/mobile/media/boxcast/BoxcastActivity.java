/*
 * Plays a BoxCast broadcast in a video view with standard media controls attached. onCreate reads
 * the broadcast and channel ids from the launching intent, then starts two independent requests
 * through the shared client, one for the broadcast and one for its view. Each success callback
 * stores its result in a field and calls play only once both fields are non-null, so playback
 * starts after whichever request finishes second, in either order. Failures are only logged, so if
 * either request fails nothing plays.
 */
package com.belravel.nba.mobile.media.boxcast;

import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;

import com.boxcast.android.BoxCastCallback;
import com.boxcast.android.BoxCastClient;
import com.boxcast.android.model.Broadcast;
import com.boxcast.android.model.BroadcastView;
import com.boxcast.android.view.BoxCastVideoView;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.mls.skc.R;

public class BoxcastActivity extends YinzActivity {
    /**
     * Intent extra keys; the caller passes both ids as strings, and onCreate reads them before any
     * request is made.
     */
    public static final String EXTRA_BOXCAST_BROADCAST_ID = "Boxcast broadcast id";
    public static final String EXTRA_BOXCAST_CHANNEL_ID = "Boxcast channel id";

    private BroadcastView broadcastView;
    private Broadcast broadcast;
    private BoxCastClient client;
    private BoxCastVideoView videoView;
    private String broadcastId;
    private String channelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boxcast);

        videoView = findViewById(R.id.boxcast_video_view);
        MediaController mediaController = new MediaController(this);
        // Anchoring the controller to the video view places its play, pause and seek controls over
        // that view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        Intent intent = getIntent();
        broadcastId = intent.getStringExtra(EXTRA_BOXCAST_BROADCAST_ID);
        channelId = intent.getStringExtra(EXTRA_BOXCAST_CHANNEL_ID);

        // Both loads are started back to back without waiting for each other; the null checks in
        // their callbacks decide when playback begins.
        client = BoxCastClient.getInstance();
        loadBroadcast();
        loadBroadcastView();
    }

    /**
     * Needs both broadcast and broadcastView set; each caller checks both for null before calling.
     */
    private void play() {
        videoView.setBroadcast(broadcast);
        videoView.setBroadcastView(broadcastView);
        videoView.start();
    }

    private void loadBroadcast() {
        client.getBroadcast(channelId, broadcastId, new BoxCastCallback<Broadcast>() {
            @Override
            public void onSuccess(Broadcast value) {
                broadcast = value;
                // Runs for whichever result arrives last; if the view has not arrived yet, its own
                // callback will start playback.
                if (broadcast != null && broadcastView != null) {
                    play();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                DLog.v(BoxcastActivity.class.getSimpleName(), "failed to load broadcast: " + exception.toString());
            }
        });
    }

    private void loadBroadcastView() {
        client.getBroadcastView(broadcastId, new BoxCastCallback<BroadcastView>() {
            @Override
            public void onSuccess(BroadcastView value) {
                broadcastView = value;
                if (broadcast != null && broadcastView != null) {
                    play();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                DLog.v(BoxcastActivity.class.getSimpleName(), "failed to load broadcast view: " + exception.toString());
            }
        });
    }
}
