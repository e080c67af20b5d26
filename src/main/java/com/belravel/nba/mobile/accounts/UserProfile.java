package com.belravel.nba.mobile.accounts;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The signed-in user's profile: the fields of each profile segment that was fetched or saved. */
public class UserProfile {
    private final Map<String, JSONObject> segments = new HashMap<>();

    void putSegment(String segment, JSONObject fields) {
        segments.put(segment, fields);
    }

    /** The video filter presets (JSON, keyed by preset bucket) of the USER segment, or null. */
    public String getVideoFilterPresets() {
        JSONObject user = segments.get("USER");
        return user == null ? null : user.optString("filter_presets", null);
    }
}
