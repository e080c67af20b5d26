/*
 * The host app sets these static fields, and VRPlayerActivity reads them back in its onCreate for
 * its title, colours and disclaimer. The three int fields hold resource ids, which go to getColor
 * and getString. So each one must be set to a real resource of the right kind before the player
 * opens.
 */
package com.belravel.vrplayer.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.vrplayer.VRPlayerActivity;

/** Settings of the VR video player, and the resolver of its in-app URLs. */
public class Config {
    static String activityTitle;
    static int primaryColor;
    static int secondaryColor;
    static int disclaimerString;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    public static void setPrimaryColor(int colorRes) {
        primaryColor = colorRes;
    }

    public static void setSecondaryColor(int colorRes) {
        secondaryColor = colorRes;
    }

    public static void setDisclaimerString(int stringRes) {
        disclaimerString = stringRes;
    }

    /** Opens the VR player for URLs whose screen is the resolver's name: {@code skc://<name>?url=<video>}. */
    public static URLResolver.FeatureResolver getURLResolver(String name) {
        return (url, context) -> {
            Uri uri = Uri.parse(url);
            if (!name.equalsIgnoreCase(uri.getHost())) return null;
            return VRPlayerActivity.createIntent(context, uri.getQueryParameter("url"));
        };
    }

    public static String getActivityTitle() {
        return activityTitle;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static int getSecondaryColor() {
        return secondaryColor;
    }

    public static int getDisclaimerString() {
        return disclaimerString;
    }
}
