/*
 * Rule over a string metadata map that passes when the entry for key equals value; compile does
 * nothing because there is no pattern to prepare.
 */
package com.galrotro.android.remotelogger.rule;

import java.util.Map;

/**
 * Tests that the value for a particular metadata key <strong>matches</strong> a constant value.
 */
public class MetaValueEqualsRule extends Rule<Map<String, String>> {
    public String key;
    public String value;

    @Override
    public void compile() {
    }

    @Override
    public boolean check(Map<String, String> metadata) {
        final String metaValue = metadata.get(key);

        // A missing key and a stored null both read as null here, so either one matches only when
        // value is also null.
        if (metaValue == null) {
            return value == null;
        }

        return metaValue.equals(value);
    }

    @Override
    public String toString() {
        return "MetaValueEqualsRule{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
