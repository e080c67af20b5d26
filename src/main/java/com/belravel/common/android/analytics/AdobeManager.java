package com.belravel.common.android.analytics;

/**
 * The video heartbeat of the app's media analytics: which video is loaded, its channel and how far
 * it has played. The analytics service that the heartbeat is sent to is not part of this app: the
 * tracked state is kept here.
 */
public class AdobeManager {

    /** The video being tracked, or null when none is loaded. */
    public static String heartbeatVideo;
    public static String heartbeatChannel;
    public static int heartbeatDurationMs;
    public static int heartbeatPlaybackTimeMs;
    public static boolean heartbeatComplete;

    public static void trackHeartbeatVideoLoad(String resourceMajor, String title, String adobeId, int durationMs, String publisher) {
        heartbeatVideo = title;
        heartbeatDurationMs = durationMs;
        heartbeatComplete = false;
    }

    public static void setHeartbeatChannel(String channel) {
        heartbeatChannel = channel;
    }

    public static void updateHeartbeatPlaybackTime(int playbackTimeMs) {
        heartbeatPlaybackTimeMs = playbackTimeMs;
    }

    public static void trackHeartbeatVideoSeekEnd() {
    }

    public static void trackHeartbeatVideoComplete() {
        heartbeatComplete = true;
    }

    public static void trackHeartbeatVideoUnload() {
        heartbeatVideo = null;
        heartbeatPlaybackTimeMs = 0;
    }
}
