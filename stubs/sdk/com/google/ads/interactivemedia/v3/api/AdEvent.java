/* Stand-in for the Google IMA SDK (interactivemedia, not served): what happens to the ad. */
package com.google.ads.interactivemedia.v3.api;

public class AdEvent {
    public enum AdEventType {LOADED, CONTENT_PAUSE_REQUESTED, STARTED, CLICKED, COMPLETED, CONTENT_RESUME_REQUESTED, ALL_ADS_COMPLETED}

    public interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    private final AdEventType type;

    public AdEvent(AdEventType type) {
        this.type = type;
    }

    public AdEventType getType() {
        return type;
    }
}
