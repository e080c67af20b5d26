package com.galrotro.java.util;

/**
 * Text checks that don't need Android.
 */
public final class SgTextUtils {

    private SgTextUtils() {
    }

    /**
     * True for null and for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
