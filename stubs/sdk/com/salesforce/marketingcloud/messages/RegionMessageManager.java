/* Stand-in for the Marketing Cloud push SDK (not served): listeners for beacon and geofence messages. */
package com.salesforce.marketingcloud.messages;

import com.salesforce.marketingcloud.messages.geofence.GeofenceMessageResponse;
import com.salesforce.marketingcloud.messages.proximity.ProximityMessageResponse;

public interface RegionMessageManager {
    interface ProximityMessageResponseListener {
        void onProximityMessageResponse(ProximityMessageResponse response);
    }

    interface GeofenceMessageResponseListener {
        void onGeofenceMessageResponse(GeofenceMessageResponse response);
    }
}
