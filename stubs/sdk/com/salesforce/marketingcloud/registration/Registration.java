/* Stand-in for the Marketing Cloud push SDK (not served): the device's registration. */
package com.salesforce.marketingcloud.registration;

public class Registration {
}
