/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): an ad request. There is
 * no ad server here, so the devices named for test ads change nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
