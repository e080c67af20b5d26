/* Stand-in for the Cast framework (play-services-cast-framework, not served): playback on a cast device. */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;

public abstract class RemoteMediaClient {
    public abstract void load(MediaInfo mediaInfo, boolean autoplay, long playPosition);

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void seek(long position);

    public abstract boolean isPlaying();

    public abstract long getApproximateStreamPosition();

    public abstract long getStreamDuration();
}
