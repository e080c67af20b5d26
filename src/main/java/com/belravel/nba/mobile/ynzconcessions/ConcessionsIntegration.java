package com.belravel.nba.mobile.ynzconcessions;

import android.app.Application;

/** The venue's concessions ordering, started with the app. */
public class ConcessionsIntegration {
    private static Application application;

    public static void initialize(Application app) {
        application = app;
    }
}
