/*
 * Sets the VR player Config's title, its colour resources and its disclaimer resource. It then
 * adds the VR URL resolver found under the given name to the shared YCUrlResolver.
 */
package com.belravel.nba.mobile.application;

import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.vrplayer.config.Config;

public class YinzVRInitializer {
    public static void initialize(String activityTitle, String urlResolverName ) {
        Config.setActivityTitle(activityTitle);
        Config.setPrimaryColor(R.color.primary_text);
        Config.setSecondaryColor(R.color.secondary_text);
        Config.setDisclaimerString(R.string.cardboard_disclaimer);
        YCUrlResolver.get().addFeatureResolver(Config.getURLResolver(urlResolverName));
    }
}
