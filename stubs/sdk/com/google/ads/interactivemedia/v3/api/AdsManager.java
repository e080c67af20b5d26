/*
 * Stand-in for the Google IMA SDK (interactivemedia, not served): plays one ad, the media file
 * that the ad tag named, in the ad container with the SDK's own player (ExoPlayer), and reports
 * its events. A tap on the ad is a click: it pauses the ad.
 */
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub fires only LOADED, CONTENT_PAUSE_REQUESTED, STARTED, CLICKED, COMPLETED,
 * CONTENT_RESUME_REQUESTED and ALL_ADS_COMPLETED; the real SDK also reports events such as the
 * ad's quartiles.
 */
public class AdsManager {
    private final Context context;
    private final ViewGroup container;
    private final String mediaUrl;
    private final String mimeType;
    private final List<AdEvent.AdEventListener> listeners = new ArrayList<>();
    private SimpleExoPlayer player;
    private PlayerView view;
    private boolean started;

    AdsManager(Context context, ViewGroup container, String mediaUrl, String mimeType) {
        this.context = context;
        this.container = container;
        this.mediaUrl = mediaUrl;
        this.mimeType = mimeType;
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        listeners.add(listener);
    }

    public void init() {
        fire(AdEvent.AdEventType.LOADED);
    }

    public void start() {
        fire(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED);
        player = new SimpleExoPlayer.Builder(context).build();
        view = new PlayerView(context);
        view.setUseController(false);
        view.setPlayer(player);
        // A tap here only pauses the ad and fires CLICKED, while the real SDK also opens the ad's
        // click-through page.
        view.setOnClickListener(v -> {
            player.setPlayWhenReady(false);
            fire(AdEvent.AdEventType.CLICKED);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !started) {
                    started = true;
                    fire(AdEvent.AdEventType.STARTED);
                } else if (state == Player.STATE_ENDED) {
                    finish(true);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // A playback error here only ends the ad without COMPLETED and lets content
                // resume; no ad error event is fired.
                finish(false);
            }
        });
        player.setMediaItem(new MediaItem.Builder().setUri(Uri.parse(mediaUrl)).setMimeType(mimeType).build());
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public void resume() {
        if (player != null) player.setPlayWhenReady(true);
    }

    public void destroy() {
        if (player == null) return;
        container.removeView(view);
        player.release();
        player = null;
    }

    private void finish(boolean completed) {
        destroy();
        if (completed) fire(AdEvent.AdEventType.COMPLETED);
        fire(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED);
        fire(AdEvent.AdEventType.ALL_ADS_COMPLETED);
    }

    private void fire(AdEvent.AdEventType type) {
        for (AdEvent.AdEventListener listener : new ArrayList<>(listeners)) listener.onAdEvent(new AdEvent(type));
    }
}
