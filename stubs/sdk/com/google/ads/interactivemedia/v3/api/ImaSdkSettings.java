/* Stand-in for the Google IMA SDK (interactivemedia, not served): the SDK's settings; the defaults serve. */
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
}
