/*
 * Checks ISO-8601 parsing in UTC, and that a string without the T and zone is rejected with
 * ParseException. It then checks the relative phrases for past times: under a minute reads NOW,
 * and larger gaps count whole minutes or hours rounded down. So 5 min 1 s gives 5 MINUTES AGO and
 * 61 min gives 1 HOUR AGO.
 */
package com.belravel.common.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.text.ParseException;

public class DateFormatterTest {

    @Test
    public void isoDatesParseAndRecentTimesReadAsPhrases() throws ParseException {
        assertEquals(1714591800000L, DateFormatter.parseIso8601("2024-05-01T19:30:00Z").getTime());
        assertThrows(ParseException.class, () -> DateFormatter.parseIso8601("2024-05-01 19:30"));

        long now = System.currentTimeMillis();
        assertEquals("NOW", DateFormatter.formatDateToString(now - 30_000));
        assertEquals("5 MINUTES AGO", DateFormatter.formatDateToString(now - 5 * 60_000 - 1_000));
        assertEquals("1 HOUR AGO", DateFormatter.formatDateToString(now - 61 * 60_000));
        assertEquals("3 HOURS AGO", DateFormatter.formatDateToString(now - 3 * 3_600_000 - 1_000));
    }
}
