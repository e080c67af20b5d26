/*
 * Stand-in for the BoxCast SDK (not served): a broadcast of a channel, as the REST API lists it.
 */
package com.boxcast.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Broadcast {
    private final String name;

    public Broadcast(JSONObject json) throws JSONException {
        name = json.getString("name");
    }

    public String getName() {
        return name;
    }
}
