/* Stand-in for the Marketing Cloud push SDK (not served): the outcome of MarketingCloudSdk.init. */
package com.salesforce.marketingcloud;

public class InitializationStatus {
    private final Throwable unrecoverableException;

    InitializationStatus(Throwable unrecoverableException) {
        this.unrecoverableException = unrecoverableException;
    }

    public boolean isUsable() {
        return unrecoverableException == null;
    }

    public Throwable unrecoverableException() {
        return unrecoverableException;
    }
}
