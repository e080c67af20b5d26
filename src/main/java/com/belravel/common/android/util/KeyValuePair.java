package com.belravel.common.android.util;

/** One named value, such as a field of a request. */
public class KeyValuePair<T> {
    public final String key;
    public final T value;

    public KeyValuePair(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
