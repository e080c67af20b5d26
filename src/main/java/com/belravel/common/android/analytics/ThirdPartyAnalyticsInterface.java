/*
 * Only the contract lives here: five hooks for events, event extras, location and media tracking.
 * Each implementing class decides where they go.
 */
package com.belravel.common.android.analytics;

import android.location.Location;

import java.util.ArrayList;

/** Analytics hooks that an Application passes on to third-party analytics. */
public interface ThirdPartyAnalyticsInterface {
    void trackEvent(String event);

    void trackEventWithExtras(String event, ArrayList<String> attrs);

    void setLocation(Location location);

    void startTrackingMediaItem(String eventId, double duration, String streamId, String networkId);

    void trackMediaEvent(String eventId, String eventName, double timeStep);
}
