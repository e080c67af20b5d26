package com.belravel.nba.mobile.accounts.data;

/** The sign-in service's configuration: the app's features that may need a signed-in user. */
public class SSOConfigData {
    public enum SSOFeatureType { TOP_CATEGORY }
}
