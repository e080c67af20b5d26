/* Stand-in for the Marketing Cloud push SDK (not served): the registration listener. */
package com.salesforce.marketingcloud.registration;

public interface RegistrationManager {
    interface RegistrationEventListener {
        void onRegistrationReceived(Registration registration);
    }
}
