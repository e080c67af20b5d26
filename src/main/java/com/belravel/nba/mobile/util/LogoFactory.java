package com.belravel.nba.mobile.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.belravel.nba.mobile.util.config.Config;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Team logos and colours. Logos are images on the content server ({@link Config#BASE_URL}), one per
 * team and background: {@code logos/<background>/<tri-code or logo id>.png}.
 */
public class LogoFactory {

    /** The background a logo is drawn on; each has its own logo variant. */
    public enum BackgroundType { LIGHT, DARK, FLAG }

    private static final int UNKNOWN_TEAM_COLOR = Color.parseColor("#808080");
    private static final Map<String, Integer> PRIMARY_COLORS = new HashMap<>();

    static {
        PRIMARY_COLORS.put("SKC", Color.parseColor("#002F65"));
        PRIMARY_COLORS.put("MIN", Color.parseColor("#585958"));
        PRIMARY_COLORS.put("COL", Color.parseColor("#862633"));
        PRIMARY_COLORS.put("DAL", Color.parseColor("#E81F3E"));
        PRIMARY_COLORS.put("HOU", Color.parseColor("#F68712"));
        PRIMARY_COLORS.put("POR", Color.parseColor("#004812"));
        PRIMARY_COLORS.put("SEA", Color.parseColor("#5D9741"));
        PRIMARY_COLORS.put("RSL", Color.parseColor("#B30838"));
    }

    /** The URL of a team's logo for the background, or null for a team without a tri-code. */
    public static String logoUrl(String triCode, BackgroundType background) {
        if (TextUtils.isEmpty(triCode)) return null;
        return Config.BASE_URL + "logos/" + background.name().toLowerCase(Locale.US) + "/" + triCode + ".png";
    }

    /** A team's primary colour; grey for a team the app doesn't know. */
    public static int primaryColorIntForTriCode(String triCode) {
        Integer color = triCode == null ? null : PRIMARY_COLORS.get(triCode.toUpperCase(Locale.US));
        return color != null ? color : UNKNOWN_TEAM_COLOR;
    }
}
