/* Stand-in for the Marketing Cloud push SDK (not served): the settings the app initialises it with. */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * build only copies the builder's fields and keeps the application context, checking none of them;
 * the SDK's builder throws on build when required values such as the application ID or access
 * token are missing, and it offers settings this one lacks.
 */
public class MarketingCloudConfig {
    public final String applicationId;
    public final String accessToken;
    public final String senderId;
    public final String marketingCloudServerUrl;
    public final String mid;
    public final boolean analyticsEnabled;
    public final boolean piAnalyticsEnabled;
    public final boolean inboxEnabled;
    public final boolean geofencingEnabled;
    public final boolean proximityEnabled;
    public final boolean delayRegistrationUntilContactKeyIsSet;
    public final NotificationCustomizationOptions notificationCustomizationOptions;
    public final UrlHandler urlHandler;
    final Context context;

    private MarketingCloudConfig(Builder b, Context context) {
        applicationId = b.applicationId;
        accessToken = b.accessToken;
        senderId = b.senderId;
        marketingCloudServerUrl = b.marketingCloudServerUrl;
        mid = b.mid;
        analyticsEnabled = b.analyticsEnabled;
        piAnalyticsEnabled = b.piAnalyticsEnabled;
        inboxEnabled = b.inboxEnabled;
        geofencingEnabled = b.geofencingEnabled;
        proximityEnabled = b.proximityEnabled;
        delayRegistrationUntilContactKeyIsSet = b.delayRegistrationUntilContactKeyIsSet;
        notificationCustomizationOptions = b.notificationCustomizationOptions;
        urlHandler = b.urlHandler;
        this.context = context.getApplicationContext();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String applicationId, accessToken, senderId, marketingCloudServerUrl, mid;
        private boolean analyticsEnabled, piAnalyticsEnabled, inboxEnabled, geofencingEnabled, proximityEnabled;
        private boolean delayRegistrationUntilContactKeyIsSet;
        private NotificationCustomizationOptions notificationCustomizationOptions;
        private UrlHandler urlHandler;

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }
        public Builder setAccessToken(String accessToken) { this.accessToken = accessToken; return this; }
        public Builder setSenderId(String senderId) { this.senderId = senderId; return this; }
        public Builder setMarketingCloudServerUrl(String url) { this.marketingCloudServerUrl = url; return this; }
        public Builder setMid(String mid) { this.mid = mid; return this; }
        public Builder setAnalyticsEnabled(boolean enabled) { this.analyticsEnabled = enabled; return this; }
        public Builder setPiAnalyticsEnabled(boolean enabled) { this.piAnalyticsEnabled = enabled; return this; }
        public Builder setInboxEnabled(boolean enabled) { this.inboxEnabled = enabled; return this; }
        public Builder setGeofencingEnabled(boolean enabled) { this.geofencingEnabled = enabled; return this; }
        public Builder setProximityEnabled(boolean enabled) { this.proximityEnabled = enabled; return this; }
        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) { this.delayRegistrationUntilContactKeyIsSet = delay; return this; }
        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) { this.notificationCustomizationOptions = options; return this; }
        public Builder setUrlHandler(UrlHandler urlHandler) { this.urlHandler = urlHandler; return this; }

        public MarketingCloudConfig build(Context context) {
            return new MarketingCloudConfig(this, context);
        }
    }
}
