/*
 * Stand-in for the BoxCast SDK (not served): plays a broadcast's playlist in the framework's
 * VideoView; the broadcast's name is the view's description.
 */
package com.boxcast.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.boxcast.android.model.Broadcast;
import com.boxcast.android.model.BroadcastView;

public class BoxCastVideoView extends VideoView {

    public BoxCastVideoView(Context context) {
        super(context);
    }

    public BoxCastVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBroadcast(Broadcast broadcast) {
        setContentDescription(broadcast.getName());
    }

    public void setBroadcastView(BroadcastView broadcastView) {
        if (broadcastView.getPlaylistUri() != null)
            setVideoURI(broadcastView.getPlaylistUri());
    }
}
