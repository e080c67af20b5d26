/*
 * Stand-in for the Cast framework (play-services-cast-framework, not served): binds views to the
 * cast session's playback. There is no cast device here, so there is nothing to bind.
 */
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;

public class UIMediaController {
    public UIMediaController(Activity activity) {
    }

    public void dispose() {
    }
}
