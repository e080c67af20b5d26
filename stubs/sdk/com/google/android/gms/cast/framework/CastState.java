/* Stand-in for the Cast framework (play-services-cast-framework, not served): the cast states. */
package com.google.android.gms.cast.framework;

public final class CastState {
    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int CONNECTED = 4;
}
