/*
 * Holds the league, app id, font names and content-server base URL as static fields.
 * loadStaticConfig sets the league and app id. loadContextConfig reads the base URL from
 * resources. The league checks compare LEAGUE with fixed codes, so they depend on loadStaticConfig
 * having run first.
 */
package com.belravel.nba.mobile.util.config;

import android.content.Context;

import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.mls.skc.R;

/**
 * The app's configuration: which league's app this is and how it looks. The static part is known
 * at build time; the context part comes from the app's resources.
 */
public class Config extends BaseConfig {
    public static final String LEAGUE_MLS = "MLS";

    /**
     * Null until loadStaticConfig runs. Until then, every is...App check returns false.
     */
    public static String LEAGUE;
    public static String APP_ID;

    public static boolean SHOW_HOME_SCREEN_REFRESH_ICON = true;
    public static boolean useHomeTeamOnLeft = false;

    /**
     * No shown code assigns the font names, so they stay null unless set elsewhere.
     */
    public static String FONT_PRIMARY_BOLD;
    public static String FONT_PRIMARY_BOLD_ITALIC;
    public static String FONT_PRIMARY_REGULAR;
    public static String FONT_PRIMARY_ITALIC;
    public static String FONT_TITLE_REGULAR;
    public static String FONT_TITLE_BOLD;
    public static String FONT_TITLE_ITALIC;
    public static String FONT_TITLE_BOLD_ITALIC;

    public static void loadStaticConfig() {
        // Only MLS is set here, so among the checks below only isMLSApp can return true.
        LEAGUE = LEAGUE_MLS;
        APP_ID = "SKC";
    }

    public static void loadContextConfig(Context context) {
        String baseUrl = context.getString(R.string.config_base_url);
        // BASE_URL is inherited from BaseConfig. A trailing slash is added when missing, so
        // "…/api" becomes "…/api/", and paths like "players/" can be appended directly.
        BASE_URL = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /** This app's home is a feed of cards. */
    public static boolean isCardsStyleApp() {
        return true;
    }

    public static boolean isMLSApp() {
        // Calling equals on the constant keeps this null-safe while LEAGUE is still unset.
        return LEAGUE_MLS.equals(LEAGUE);
    }

    public static boolean isNBAApp() {
        return "NBA".equals(LEAGUE);
    }

    public static boolean isNBADLeagueApp() {
        return "NBADL".equals(LEAGUE);
    }

    public static boolean isWNBAApp() {
        return "WNBA".equals(LEAGUE);
    }

    /** Apps that use the NBA's game-stats features. */
    public static boolean isNBAFeature() {
        // True for both the NBA and NBA D-League codes.
        return isNBAApp() || isNBADLeagueApp();
    }

    public static boolean isNHLApp() {
        return "NHL".equals(LEAGUE);
    }

    public static boolean isNBLApp() {
        return "NBL".equals(LEAGUE);
    }

    public static boolean isNCAAApp() {
        return "NCAA".equals(LEAGUE);
    }

    public static boolean isAHLApp() {
        return "AHL".equals(LEAGUE);
    }

    public static boolean isNFLApp() {
        return "NFL".equals(LEAGUE);
    }

    public static boolean isAFLApp() {
        return "AFL".equals(LEAGUE);
    }

    public static boolean isLFPApp() {
        return "LFP".equals(LEAGUE);
    }

    public static boolean isFAApp() {
        return "FA".equals(LEAGUE);
    }
}
