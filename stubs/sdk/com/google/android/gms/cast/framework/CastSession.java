/* Stand-in for the Cast framework (play-services-cast-framework, not served): a session with a cast device. */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public abstract class CastSession {
    public abstract RemoteMediaClient getRemoteMediaClient();
}
