/* Stand-in for the Cast framework (play-services-cast-framework, not served): no device, no session. */
package com.google.android.gms.cast.framework;

public class SessionManager {
    public CastSession getCurrentCastSession() {
        return null;
    }
}
