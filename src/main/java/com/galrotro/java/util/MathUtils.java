package com.galrotro.java.util;

public final class MathUtils {

    private MathUtils() {
        throw new AssertionError("no new instances");
    }

    /**
     * Wraps {@code value} into the range from {@code min} (included) to {@code max} (excluded), as an
     * angle is: wrap(190, -180, 180) is -170.
     */
    public static double wrap(double value, double min, double max) {
        double range = max - min;
        double wrapped = ((value - min) % range + range) % range + min;
        return wrapped;
    }
}
