/*
 * Stand-in for the Marketing Cloud push SDK (not served). init checks the credentials it is given;
 * handleMessage shows a received push message as the SDK would, through the app's customization
 * options (channel, launch intent, small icon). No server is contacted.
 */
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Map;

public class MarketingCloudSdk {
    private static int logLevel = Log.WARN;
    private static MCLogListener logListener;
    private static MarketingCloudConfig config;

    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogListener(MCLogListener listener) {
        logListener = listener;
    }

    /**
     * Runs on the calling thread and calls the listener before returning, whereas the real SDK
     * initialises in the background and reports to the listener later.
     */
    public static void init(Context context, MarketingCloudConfig marketingCloudConfig, InitializationListener listener) {
        Throwable error = null;
        if (TextUtils.isEmpty(marketingCloudConfig.applicationId) || TextUtils.isEmpty(marketingCloudConfig.accessToken)) {
            error = new IllegalArgumentException("An application id and an access token are required");
        } else if (!android.webkit.URLUtil.isNetworkUrl(marketingCloudConfig.marketingCloudServerUrl)) {
            error = new IllegalArgumentException("Invalid Marketing Cloud server URL: " + marketingCloudConfig.marketingCloudServerUrl);
        } else {
            config = marketingCloudConfig;
        }
        log(error == null ? Log.INFO : Log.ERROR, "Initialised for " + marketingCloudConfig.applicationId, error);
        listener.complete(new InitializationStatus(error));
    }

    /** A push message arrives: it is shown as a notification with the app's options. Returns its id, or -1. */
    public static int handleMessage(Map<String, String> data) {
        if (config == null) return -1;
        Context context = config.context;
        NotificationMessage message = new NotificationMessage(data);
        NotificationCustomizationOptions options = config.notificationCustomizationOptions;
        String channelId = options.channelIdProvider != null
                ? options.channelIdProvider.getNotificationChannelId(context, message)
                : NotificationManager.createDefaultNotificationChannel(context);
        NotificationCompat.Builder builder =
                NotificationManager.getDefaultNotificationBuilder(context, message, channelId, options.smallIconResId);
        if (options.launchIntentProvider != null) {
            PendingIntent intent = options.launchIntentProvider.getNotificationPendingIntent(context, message);
            builder.setContentIntent(intent);
        }
        int id = message.id().hashCode();
        NotificationManagerCompat.from(context).notify(id, builder.build());
        return id;
    }

    private static void log(int level, String message, Throwable throwable) {
        if (logListener != null && level >= logLevel) logListener.out(level, "~!MarketingCloudSdk", message, throwable);
    }
}
