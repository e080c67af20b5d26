package com.belravel.common.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/** Screen-unit and colour helpers of the app's views. */
public class UiUtils {

    /** Density-independent pixels to pixels, with the screen's density. */
    public static int dpToPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Density-independent pixels to pixels, with the context's density. */
    public static int pixelsFromDips(int dips, Context context) {
        return Math.round(dips * context.getResources().getDisplayMetrics().density);
    }

    /** Whether dark text reads better than light text on the colour. */
    public static boolean isLightBackground(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    /** A colour given as hex text (for example "#002F65"), or the colour resource when the text is empty or no colour. */
    public static int colorFromHex(Context context, String hex, int defaultColorRes) {
        if (hex != null && !hex.trim().isEmpty()) {
            try {
                return Color.parseColor(hex.trim());
            } catch (IllegalArgumentException e) {
                // not a colour: the default below
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }
}
