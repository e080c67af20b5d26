package com.belravel.nba.mobile.video.ima;

import android.net.Uri;

/**
 * A video player as the app's screens drive it: the player view, its overlay controls and the
 * cast-aware controller all take the same calls. Positions and durations are in milliseconds.
 */
public interface VideoPlayerInterface {

    /** The player's events, in the order a load goes through them. */
    interface PlayerCallback {
        void onPlay();

        void onPrepared();

        void onCompleted();

        void onError();
    }

    void setVideoPath(String videoUrl);

    void setVideoURI(Uri uri, String mimeType);

    void play();

    void pause();

    boolean isPlaying();

    void addPlayerCallback(PlayerCallback callback);

    void removePlayerCallback(PlayerCallback callback);

    void removeAllPlayerCallbacks();

    void stopPlayback();

    int getCurrentPosition();

    int getDuration();

    void seekTo(int position);
}
