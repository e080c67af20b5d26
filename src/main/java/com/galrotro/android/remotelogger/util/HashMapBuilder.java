/*
 * Fluent builder around a single HashMap: the static factories start it empty, with the entries of
 * an existing map, or with one pair, and put calls chain on the same builder. build hands back the
 * builder's own map rather than a new one, so later puts through the builder still change it.
 */
package com.galrotro.android.remotelogger.util;

import java.util.HashMap;

public class HashMapBuilder<K, V> {
    HashMap<K, V> mMap;

    public static <K, V> HashMapBuilder<K, V> from(HashMap<K, V> existing) {
        final HashMapBuilder<K, V> builder = new HashMapBuilder<K, V>();
        builder.putAll(existing);
        return builder;
    }

    public static <K, V> HashMapBuilder<K, V> create(K key, V value) {
        final HashMapBuilder<K, V> builder = new HashMapBuilder<K, V>();
        builder.put(key, value);
        return builder;
    }

    public static <K, V> HashMapBuilder<K, V> create() {
        return new HashMapBuilder<K, V>();
    }

    public HashMapBuilder() {
        mMap = new HashMap<K, V>();
    }

    public HashMapBuilder<K, V> put(K key, V value) {
        mMap.put(key, value);
        return this;
    }

    /**
     * Adds the pair only when include is true, so a conditional entry can stay inside one chain.
     */
    public HashMapBuilder<K, V> put(K key, V value, boolean include) {
        if (include) {
            return put(key, value);
        } else {
            return this;
        }
    }

    public void putAll(HashMap<K, V> other) {
        mMap.putAll(other);
    }

    public HashMap<K, V> build() {
        return mMap;
    }
}
