/*
 * Checks the null-handling helpers of ObjectUtils: null and the empty string count as equal, the
 * ignore-case form matches "KC" with "kc", and as a comparator nullSafeCompare sorts nulls after
 * other strings.
 */
package com.galrotro.java.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class ObjectUtilsTest {

    @Test
    public void emptyAndNullCountAsEqualAndNullsSortLast() {
        assertTrue(ObjectUtils.nullSafeEquals((String) null, ""));
        assertFalse(ObjectUtils.nullSafeEquals("a", (String) null));
        assertTrue(ObjectUtils.nullSafeEqualsIgnoreCase("KC", "kc"));
        List<String> names = Arrays.asList(null, "b", "a");
        // [null, "b", "a"] sorts to ["a", "b", null].
        names.sort(ObjectUtils::nullSafeCompare);
        assertEquals(Arrays.asList("a", "b", null), names);
    }
}
