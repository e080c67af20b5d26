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

    /** The field of the USER segment that holds the URL of the user's profile photo. */
    public static final String PROFILE_IMAGE_URL = "profile_image_url";

    /** The fields of a segment as text, by key; empty while the segment was never fetched. */
    public Map<String, String> getSegmentFields(String segment) {
        Map<String, String> fields = new HashMap<>();
        JSONObject values = segments.get(segment);
        if (values != null) for (java.util.Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            fields.put(key, values.optString(key));
        }
        return fields;
    }

    /** The URL of the user's profile photo, or null. */
    public String getProfileImageUrl() {
        JSONObject user = segments.get("USER");
        return user == null ? null : user.optString(PROFILE_IMAGE_URL, null);
    }
}
