/*
 * Static helpers that compare values which may be null, for equality and for ordering; the class
 * cannot be instantiated.
 */
package com.galrotro.java.util;

/**
 * Not possible to construct instances.
 */
@Deprecated
public final class ObjectUtils {

    /**
     * The checked exception stops instantiation even through reflection.
     */
    private ObjectUtils() throws IllegalAccessException {
        throw new IllegalAccessException("No instances.");
    }

    public static boolean nullSafeEquals(String s1, String s2) {
        // Two strings that SgTextUtils.isEmpty reports as empty count as equal even when they
        // differ. The casts select the Object overload, so this does not call itself.
        return (SgTextUtils.isEmpty(s1) && SgTextUtils.isEmpty(s2))
                || nullSafeEquals((Object) s1, (Object) s2);
    }

    public static boolean nullSafeEqualsIgnoreCase(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equalsIgnoreCase(s2);
    }

    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1 == o2 || o1.equals(o2);
    }

    /**
     * Compare two objects which may be null; null values sort last.
     */
    public static <T extends Comparable<T>> int nullSafeCompare(T o1, T o2) {
        // The identity check also covers two nulls, which return 0.
        if (o1 == o2) {
            return 0;
        } else if (o1 == null) {
            return 1;
        } else if (o2 == null) {
            return -1;
        } else {
            return o1.compareTo(o2);
        }
    }
}
