package com.belravel.nba.mobile.application;

import android.app.Activity;

import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.galrotro.GalroTroResolver;

public class IntegrationInitializer {
    /**
     * Takes an Activity only to reach the application resources. An Activity exists only after
     * Application.onCreate, so YCUrlResolver.init has already run.
     */
    public void init(Activity initActivity) {
        YinzVRInitializer.initialize(initActivity.getApplication().getResources().getString(R.string.cardboard_activity_title), "YINZ_VR");
        ExpandableNavigationMenu.enableBottomNavBar= true;

        // Adds a GalroTro feature resolver to the same shared URL resolver that the VR resolver
        // joins above.
        YCUrlResolver.get().addFeatureResolver(new GalroTroResolver(initActivity.getString(R.string.galrotro_client_id), "sportingkc"));
    }
}
