/* Stand-in for the Marketing Cloud push SDK (not served): the data of a beacon event. */
package com.salesforce.marketingcloud.messages.proximity;

public class ProximityMessageResponse {
}
