package com.belravel.nba.mobile.util;

import android.graphics.Color;

import com.belravel.nba.mobile.util.config.Config;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The teams' logos and colours. A logo is an image on the content server, named by the team's
 * tri-code (or logo id), in the variant for the background it is shown on (or as a flag).
 */
public class LogoFactory {
    public enum BackgroundType { LIGHT, DARK, FLAG }

    private static final Map<String, String> PRIMARY_COLORS = new HashMap<>();

    static {
        String[] colors = {
                "ATL", "#80000A", "ATX", "#00B140", "CHI", "#102141", "CIN", "#F05323", "CLB", "#FEDD00",
                "CLT", "#1A85C8", "COL", "#862633", "DAL", "#E81F3E", "DC", "#231F20", "HOU", "#F4911E",
                "LA", "#00245D", "LAFC", "#C39E6D", "MIA", "#F7B5CD", "MIN", "#8CD2F4", "MTL", "#0033A1",
                "NE", "#0A2240", "NSH", "#ECE83A", "NYC", "#6CACE4", "NYRB", "#ED1E36", "ORL", "#633492",
                "PHI", "#071B2C", "POR", "#004812", "RSL", "#B30838", "SD", "#697A7C", "SEA", "#5D9741",
                "SJ", "#0067B1", "SKC", "#002F65", "STL", "#EC1458", "TOR", "#B81137", "VAN", "#00245E"};
        for (int i = 0; i < colors.length; i += 2) PRIMARY_COLORS.put(colors[i], colors[i + 1]);
    }

    public static String logoUrl(String logoId, BackgroundType type) {
        return Config.BASE_URL + "logos/" + type.name().toLowerCase(Locale.US) + "/" + logoId + ".png";
    }

    /** The team's main colour; grey for a team it doesn't know. */
    public static int primaryColorIntForTriCode(String triCode) {
        String color = triCode == null ? null : PRIMARY_COLORS.get(triCode.toUpperCase(Locale.US));
        return color == null ? Color.GRAY : Color.parseColor(color);
    }
}
