package com.belravel.nba.mobile.video;

import com.belravel.common.android.model.MediaItem;

/** What a player screen's host asks of its player. */
public interface VideoPlayerClientInterface {
    void playMedia(MediaItem media);

    boolean isCastConnected();

    void cleanup();

    boolean isAdPlaying();
}
