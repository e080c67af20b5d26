/* Stand-in for the Marketing Cloud push SDK (not served): the data of a geofence event. */
package com.salesforce.marketingcloud.messages.geofence;

public class GeofenceMessageResponse {
}
