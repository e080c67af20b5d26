/*
 * Starts the home activity so the manifest's application class is created. It then checks build
 * configuration constants, routing of in-app and web URLs from the home screen, and the
 * notifications built from push messages with and without a URL. Each test starts its own home
 * activity, and the push SDK's handleMessage returns the id used to find the posted notification.
 */
package com.belravel.nba.mobile.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsThroughItsManifestAndOpensTheLauncher() {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();

        // The activity's application must be the manifest's application class, and the activity
        // must not finish itself on start.
        assertTrue(home.getApplication() instanceof SportingKCApplication);
        assertFalse(home.isFinishing());
        assertEquals("fonts/DINNextLTPro-Bold.otf", Config.FONT_PRIMARY_BOLD);
        assertEquals("fonts/DINNextLTPro-BoldItalic.otf", Config.FONT_TITLE_BOLD_ITALIC);
        assertTrue(Config.useHomeTeamOnLeft);
        assertFalse(Config.SHOW_HOME_SCREEN_REFRESH_ICON);
        assertEquals("http://localhost:18080/", Config.BASE_URL);
        // DO_NOT_LAUNCH makes the resolver return the intent rather than start it.
        Intent toHome = YCUrlResolver.get().intentForUrl("skc://home", home, URLResolver.LaunchType.DO_NOT_LAUNCH);
        assertEquals(NBAHomeActivity.class.getName(), toHome.getComponent().getClassName());
        // An https URL routes to WebActivity, which gets the full URL as one extra and the host
        // alone as its title.
        Intent toShop = YCUrlResolver.get().intentForUrl("https://shop.example.org/", home, URLResolver.LaunchType.DO_NOT_LAUNCH);
        assertEquals(WebActivity.class.getName(), toShop.getComponent().getClassName());
        assertEquals("https://shop.example.org/", toShop.getStringExtra(WebActivity.EXTRA_URL));
        assertEquals("shop.example.org", toShop.getStringExtra(WebActivity.EXTRA_TITLE));

        // The push SDK was initialised with the app's options: a message with a URL gets the
        // URL channel, and its SFPush choice is stored.
        int id = MarketingCloudSdk.handleMessage(Map.of("id", "1", "alert", "Kick-off", "url", "https://example.org/match", "SFPush", "1"));
        // The stored value is the message's SFPush value as a string.
        assertEquals("1", home.getSharedPreferences("marketingCloudFile", Context.MODE_PRIVATE).getString("SFPush", null));
        NotificationManager notifications = home.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getNotification(id);
        assertEquals("UrlNotification", notification.getChannelId());
        // The channel must also be registered with the NotificationManager, not only named on the
        // notification.
        assertNotNull(notifications.getNotificationChannel("UrlNotification"));
        // The content intent is a PendingIntent, and the shadow exposes the intent it wraps.
        assertEquals(Intent.ACTION_VIEW, shadowOf(notification.contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void aNotificationWithoutUrlOpensTheHomeScreen() {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();

        int id = MarketingCloudSdk.handleMessage(Map.of("id", "2", "alert", "Gates open"));

        Notification notification = shadowOf(home.getSystemService(NotificationManager.class)).getNotification(id);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // Without a URL, the content intent names the home activity explicitly and no SFPush key
        // is written.
        assertEquals(NBAHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(home.getSharedPreferences("marketingCloudFile", Context.MODE_PRIVATE).contains("SFPush"));
    }
}
