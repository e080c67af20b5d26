package com.belravel.nba.mobile.accounts;

import java.util.UUID;

/**
 * The user's account with the app. The sign-in service itself is not here: this stands in for it
 * with a local account (an anonymous id for the device until a user signs in).
 */
public class BelravelAccountManager {
    /** Whether the app uses accounts at all. */
    public static boolean YC_ACCOUNT_ENABLED = true;

    private static String yinzId;

    /** Registers this device with the account store: the device gets its anonymous account id. */
    public static void registerInDeviceStore() {
        if (yinzId == null) yinzId = UUID.randomUUID().toString();
    }

    public static String getYinzId() {
        return yinzId;
    }
}
