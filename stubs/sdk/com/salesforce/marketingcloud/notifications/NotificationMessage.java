/* Stand-in for the Marketing Cloud push SDK (not served): a received push message. */
package com.salesforce.marketingcloud.notifications;

import java.util.HashMap;
import java.util.Map;

public class NotificationMessage {
    private static final java.util.Set<String> STANDARD_KEYS = java.util.Set.of("id", "title", "alert", "url");
    private final Map<String, String> data;
    private final Map<String, String> customKeys = new HashMap<>();

    public NotificationMessage(Map<String, String> data) {
        this.data = data;
        for (Map.Entry<String, String> e : data.entrySet()) {
            if (!STANDARD_KEYS.contains(e.getKey())) {
                customKeys.put(e.getKey(), e.getValue());
            }
        }
    }

    public String id() {
        return String.valueOf(data.get("id"));
    }

    public String title() {
        return data.get("title");
    }

    public String alert() {
        return data.get("alert");
    }

    public String url() {
        return data.get("url");
    }

    public Map<String, String> customKeys() {
        return customKeys;
    }
}
