/*
 * Stand-in for the BoxCast SDK (not served): how a broadcast is watched: its playlist, once there
 * is something to watch.
 */
package com.boxcast.android.model;

import android.net.Uri;

import org.json.JSONObject;

public class BroadcastView {
    private final String playlist;

    public BroadcastView(JSONObject json) {
        playlist = json.isNull("playlist") ? null : json.optString("playlist");
    }

    /** The HLS playlist, or null while there is nothing to watch. */
    public Uri getPlaylistUri() {
        return playlist == null ? null : Uri.parse(playlist);
    }
}
