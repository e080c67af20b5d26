package com.belravel.common.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** Gives text views the app's typefaces: a font file in the assets (a path such as "fonts/x.otf") or a platform family. */
public class FontService {
    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    public static void applyTypeface(Context context, String font, TextView view, int style) {
        Typeface typeface = TYPEFACES.get(font);
        if (typeface == null) {
            typeface = font.contains(".") ? Typeface.createFromAsset(context.getAssets(), font) : Typeface.create(font, Typeface.NORMAL);
            TYPEFACES.put(font, typeface);
        }
        view.setTypeface(typeface, style);
    }
}
