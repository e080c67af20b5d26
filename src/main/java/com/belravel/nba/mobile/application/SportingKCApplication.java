/*
 * Sporting KC application startup layered on MLSApplication. It sets the DIN Next font paths in
 * Config before the parent startup, then initializes GalroTro and the Salesforce Marketing Cloud
 * SDK. The SFMC configuration supplies a launch-intent provider and a channel-id provider for push
 * notifications, a URL handler, and complete as the initialization callback. The class also
 * implements the SDK's registration, proximity, geofence and notification-builder interfaces;
 * these methods log, and the builder one returns the SDK default builder. onCreate opens the
 * private "marketingCloudFile" preferences, and the channel-id provider stores the last seen
 * SFPush value there.
 */
package com.belravel.nba.mobile.application;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.salesforce.marketingcloud.InitializationStatus;
import com.salesforce.marketingcloud.MCLogListener;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.UrlHandler;
import com.salesforce.marketingcloud.messages.RegionMessageManager;
import com.salesforce.marketingcloud.messages.geofence.GeofenceMessageResponse;
import com.salesforce.marketingcloud.messages.proximity.ProximityMessageResponse;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.registration.Registration;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.galrotro.GalroTroIntegration;

import java.util.Map;
import java.util.Random;

/**
 * The Application class used with SportingKC
 */
public class SportingKCApplication extends MLSApplication implements
        RegistrationManager.RegistrationEventListener
        , RegionMessageManager.ProximityMessageResponseListener
        , RegionMessageManager.GeofenceMessageResponseListener
        , NotificationManager.NotificationBuilder {


    @Override
    public void onCreate() {
        //Adding font configs for SportingKC
        setUpFontsConfig();
        // Fonts are set before the parent onCreate runs, so Config holds the Sporting KC paths
        // throughout the inherited startup.
        super.onCreate();

        // Client id, instance prefix and instance name come from string resources; the last
        // argument is passed as null.
        GalroTroIntegration.init(this,
                getString(R.string.galrotro_client_id),
                getString(R.string.galrotro_instance_prefix),
                getString(R.string.galrotro_instance_name),
                null);

        //SFMC integration
        SharedPreferences preferences = getSharedPreferences("marketingCloudFile", Context.MODE_PRIVATE);
        // The preferences handle is captured by the channel-id provider below, which writes each
        // notification's SFPush value into it.
        initSFMC(preferences);
    }

    /**
     * Font format for the app
     */
    private void setUpFontsConfig() {
        // Primary and title styles share the same four DIN Next files. Regular, bold, italic and
        // bold italic each map to one file in both sets.
        Config.FONT_PRIMARY_BOLD = "fonts/DINNextLTPro-Bold.otf";
        Config.FONT_PRIMARY_BOLD_ITALIC = "fonts/DINNextLTPro-BoldItalic.otf";
        Config.FONT_PRIMARY_REGULAR = "fonts/DINNextLTPro-Regular.otf";
        Config.FONT_PRIMARY_ITALIC = "fonts/DINNextLTPro-Italic.otf";

        Config.FONT_TITLE_REGULAR = "fonts/DINNextLTPro-Regular.otf";
        Config.FONT_TITLE_BOLD = "fonts/DINNextLTPro-Bold.otf";
        Config.FONT_TITLE_ITALIC = "fonts/DINNextLTPro-Italic.otf";
        Config.FONT_TITLE_BOLD_ITALIC = "fonts/DINNextLTPro-BoldItalic.otf";
    }

    /**
     * Gets triggered when SFMC Registration credentials are received.
     */
    @Override
    public void onRegistrationReceived(Registration registration) {
        // Only logs; the registration itself is not read.
        Log.v("Marketing Cloud", "onRegistrationReceived");
    }

    /**
     * Initializing SFMC sdk with SFMC credentials
     */
    private void initSFMC(SharedPreferences preferences) {
        // SDK log output is sent to the Android log through AndroidLogListener, at the level set
        // here.
        MarketingCloudSdk.setLogLevel(2);
        MarketingCloudSdk.setLogListener(new MCLogListener.AndroidLogListener());

        // All credentials and the server URL come from string resources. Analytics, PI analytics,
        // inbox, geofencing and proximity are enabled, and registration is not held back until a
        // contact key is set. The two providers below handle notification taps and channels, and
        // complete receives the initialization status.
        MarketingCloudSdk.init(this, MarketingCloudConfig.builder().setApplicationId(getString(R.string.sfmc_app_id))
                .setAccessToken(getString(R.string.sfmc_access_token))
                .setSenderId(getString(R.string.sfmc_sender_id))
                .setMarketingCloudServerUrl(getString(R.string.sfmc_app_endpoint))
                .setMid(getString(R.string.sfmc_mid))
                .setAnalyticsEnabled(true)
                .setPiAnalyticsEnabled(true)
                	.setInboxEnabled(true)
                	.setGeofencingEnabled(true)
                	.setProximityEnabled(true)
                .setDelayRegistrationUntilContactKeyIsSet(false)
                .setNotificationCustomizationOptions(
                        // setup a factory to customize the Intent for when a notification is opened
                        NotificationCustomizationOptions.create(R.drawable.icon_satisfi,
                        new NotificationManager.NotificationLaunchIntentProvider() {


                            @Override
                            public PendingIntent getNotificationPendingIntent(Context context, NotificationMessage notificationMessage) {
                                // Builds the intent opened when a notification is tapped. The
                                // SFPush custom key is only logged and does not affect the result.
                                Log.v("Marketing Cloud", "setNotificationCustomizationOptions");
                                Map<String, String> keys = notificationMessage.customKeys();
                                String kval = keys.get("SFPush");
                                if (kval != null && "1".equalsIgnoreCase(kval)) {
                                    Log.v("Marketing Cloud", "The value equals 1, " + kval);
                                } else {
                                    Log.v("Marketing Cloud", "The value does not equal 1, " + kval);
                                }

                                // A random request code keeps each notification's PendingIntent
                                // separate. Without it, FLAG_UPDATE_CURRENT could overwrite the
                                // intent of an earlier notification with an equal intent, such as
                                // two that both open the home activity.
                                int id = new Random().nextInt();

                                String url = notificationMessage.url();
                                // TextUtils.isEmpty treats null and "" alike, so a message without
                                // a URL opens the activity from getHomeActivityClass. A message
                                // with a URL opens it through ACTION_VIEW, in whichever app
                                // handles that URI.
                                if (!TextUtils.isEmpty(url)) {
                                    return PendingIntent
                                            .getActivity(
                                                    context,
                                                    id,
                                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                                                    PendingIntent.FLAG_UPDATE_CURRENT);
                                } else {
                                    return PendingIntent
                                            .getActivity(
                                                    context,
                                                    id,
                                                    new Intent(context, getHomeActivityClass()),
                                                    PendingIntent.FLAG_UPDATE_CURRENT);
                                }
                            }
                        }, new NotificationManager.NotificationChannelIdProvider() {
                                    @Override
                                    public String getNotificationChannelId(Context context, NotificationMessage notificationMessage) {
                                        // Chooses the channel for each incoming notification and,
                                        // as a side effect, saves that notification's SFPush
                                        // value.
                                        Log.v("Marketing Cloud",
                                                "NotificationChannelIdProvider()");
                                        Map<String, String> keys = notificationMessage.customKeys();
                                        String kval = keys.get("SFPush");
                                        if (kval != null && "1".equalsIgnoreCase(kval)) {
                                            Log.v("Marketing Cloud", "The value equals 1, " + kval);
                                        } else {
                                            Log.v("Marketing Cloud", "The value does not equal 1, " + kval);
                                        }

                                        // commit writes synchronously. When the key is missing,
                                        // kval is null, and putString with null removes the stored
                                        // SFPush entry.
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putString("SFPush", kval);
                                        editor.commit();

                                        // Messages without a URL use the SDK's default channel.
                                        // Messages with a URL go to a "UrlNotification" channel at
                                        // default importance; it is created on every call, and
                                        // re-creating an existing id does not add a second
                                        // channel.
                                        if (TextUtils.isEmpty(notificationMessage.url()))
                                            return NotificationManager.createDefaultNotificationChannel(context);
                                        else {
                                            // return a channel id appropriate for your notification
                                            context.getSystemService(android.app.NotificationManager.class).createNotificationChannel(
                                                    new android.app.NotificationChannel("UrlNotification", "UrlNotification", android.app.NotificationManager.IMPORTANCE_DEFAULT));
                                            return "UrlNotification";
                                        }
                                    }
                                }))
                .setUrlHandler(new UrlHandler() {
                        @Override
                        public PendingIntent handleUrl(Context context, String url, String region) {
                        return null;
                        }
                    })
                .build(this), this::complete);
    }

    /**
     * Inject custom UI/Actions at the time the notification is created
     * In this case we are using it to call SFMC default notification creation with satisfi icon
     */
    @Override
    public NotificationCompat.Builder setupNotificationBuilder(Context context, NotificationMessage message) {
        // Uses the SDK default channel and default builder with icon_satisfi as the small icon.
        // The SFPush check only logs and leaves the builder unchanged.
        String channelId = NotificationManager.createDefaultNotificationChannel(context);
        int smallIconId = R.drawable.icon_satisfi;

        NotificationCompat.Builder builder =
                NotificationManager.getDefaultNotificationBuilder(context, message, channelId, smallIconId);
        Log.v("Marketing Cloud", "TsetupNotificationBuilder");
		
        Map<String, String> keys = message.customKeys();	
        String kval = keys.get("SFPush");
        if (kval != null && "1".equalsIgnoreCase(kval)) {
           Log.v("Marketing Cloud", "The value equals 1, " + kval);
        } else {
           Log.v("Marketing Cloud", "The value does not equal 1, " + kval);
        }
        return builder;
    }

    /**
     * When a notification is displayed, customers can log/handle displayed notifications here.
     */
    public void onNotificationMessageDisplayed(NotificationMessage message) {
        // Only logs the display and the message's SFPush value.
        Log.v("Marketing Cloud", "onNotificationNessageDisplayed");
        Map<String, String> keys = message.customKeys();
        String kval = keys.get("SFPush");
        if (kval != null && "1".equalsIgnoreCase(kval)) {
            Log.v("Marketing Cloud", "The value equals 1, " + kval);
        } else {
            Log.v("Marketing Cloud", "The value does not equal 1, " + kval);
        }
    }

    /**
     * Receive proximity message data after a proximity event on a beacon is detected to support
     * custom handling of proximity messages.
     *
     * @param response the response data for the proximity event
     */
    @Override
    public void onProximityMessageResponse(ProximityMessageResponse response) {
        // Only logs; the response is not used.
        Log.v("Marketing Cloud", "onProximityMessageResponse");
    }

    /**
     * Receive geofence message data after a geofence event to support custom handling of geofence
     * messages.
     *
     * @param response the response data for the geofence event
     */
    @Override
    public void onGeofenceMessageResponse(GeofenceMessageResponse response) {
        // Only logs; the response is not used.
        Log.v("Marketing Cloud", "onGeofenceMessageResponse");
    }

    /**
     * Upon completion of the init process the InitializationListener will be called. Always check to
     * confirm the sdk is in a ready state.
     *
     * @param status Current sdk state after completion of sdk init
     */
    public void complete(InitializationStatus status) {
        // An unusable status ends here after its unrecoverable exception is logged. A usable one
        // is logged together with the device's ANDROID_ID.
        if (!status.isUsable()) {
            // The SDK could not be initialized; log the cause.
            Log.v("Marketing Cloud", "failed " + status.unrecoverableException());
            return;
        }

        Log.v("Marketing Cloud", "succeeded " + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
