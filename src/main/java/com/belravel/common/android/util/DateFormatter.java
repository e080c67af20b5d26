/*
 * Turns Date values and epoch-millisecond timestamps into display strings using a collection of
 * shared static SimpleDateFormat patterns, and parses ISO 8601 timestamps through Joda-Time.
 * Callers can use a formatter field directly or pass one to the formatDate and formatTimeLaLiga
 * helpers. Two static initializer blocks set fixed time zones on a few of these formatters when
 * the class loads. formatDateToString gives a relative label (now, minutes or hours ago) for
 * recent timestamps and a short calendar date for anything a day or more old.
 */
package com.belravel.common.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateFormatter {

    /**
     * The Z here is a quoted literal rather than a zone pattern letter, so the suffix is only
     * correct because the static block below sets this formatter's zone to UTC; parseIso8601 does
     * not use this field.
     */
    public static final SimpleDateFormat DATE_PARSER_ISO_8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    static {
        // Without this the formatter would use the default zone at construction yet still print a
        // literal Z.
        DATE_PARSER_ISO_8601.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Formatters built without a Locale take the default locale and default time zone in effect
     * when the class loads; four or more M letters give the full month name.
     */
    public static SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("MMMMMMMMM d',' yyyy");

    public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT = new SimpleDateFormat("MMM d',' yyyy");
    public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_AUS = new SimpleDateFormat("d MMM yyyy");
    public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_NO_YEAR = new SimpleDateFormat("MMM d");
    public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_NO_YEAR_AUS = new SimpleDateFormat("d MMM");
    public static SimpleDateFormat DATE_FORMATTER_DOW = new SimpleDateFormat
            ("EEE',' MMM d',' yyyy");
    public static SimpleDateFormat DATE_FORMATTER_DOW_US_STYLE = new SimpleDateFormat
            ("EEE'.' d MMMM',' yyyy");
    public static SimpleDateFormat DATE_FORMATTER_DOW_AUS = new SimpleDateFormat
            ("EEE d MMM yyyy");

    public static SimpleDateFormat DATE_FORMATTER_DOW_SHORT = new SimpleDateFormat
            ("EEE',' MMM d',' yyyy");
    public static SimpleDateFormat DATE_FORMATTER_DOW_SHORT_NO_YEAR = new SimpleDateFormat
            ("EEE',' MMM d");
    public static SimpleDateFormat DATE_FORMATTER_DOW_MONTH_NO_YEAR = new SimpleDateFormat
            ("EEE MMM d");
    public static SimpleDateFormat DATE_FORMATTER_DOW_SHORT_NO_YEAR_AUS = new SimpleDateFormat
            ("EEE',' d MMM");
    public static SimpleDateFormat DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR = new SimpleDateFormat
            ("EEE',' MMM d',' h:mm a");
    public static SimpleDateFormat
            DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR_AUS
            = new SimpleDateFormat
            ("EEE',' d MMM h:mm a");

    public static SimpleDateFormat DATE_FORMATTER_DOW_DOM_TIME_NO_YEAR_SPAIN = new SimpleDateFormat
            ("EEE',' d MMM',' HH:mm");
    public static SimpleDateFormat
            DATE_FORMATTER_DOW_DOM_TIME_NO_YEAR_SPAIN_LFP_TEN
            = new SimpleDateFormat
            ("EEE',' d MMM',' HH:mm 'hc'");

    public static SimpleDateFormat DATE_FORMATTER_DOW_NO_TIME_NO_YEAR_SPAIN
            = new SimpleDateFormat("EEE',' d MMM");
    public static SimpleDateFormat DATE_FORMATTER_DOW_NO_TIME_WITH_YEAR_SPAIN
            = new SimpleDateFormat("EEE d MMMM',' yyyy");
    /**
     * Locale.US keeps month and day names in English and digits in ASCII, whatever the device
     * default locale is.
     */
    public static SimpleDateFormat DATE_FORMATTER_DOW_NO_TIME_WITH_YEAR_FA
            = new SimpleDateFormat("EEE',' d MMM yyyy", Locale.US);

    public static SimpleDateFormat DATE_FORMATTER_NEWS_SPAIN = new SimpleDateFormat
            ("MMM d',' yyyy");

    public static SimpleDateFormat DATE_FORMATTER_NUMERIC = new SimpleDateFormat
            ("M'/'d'/'yyyy");
    public static SimpleDateFormat DATE_FORMATTER_NUMERIC_AUS = new SimpleDateFormat
            ("d'/'M'/'yyyy");

    public static SimpleDateFormat DATE_FORMATTER_ISO_8601 = new SimpleDateFormat
            ("yyyy'-'MM'-'dd");

    public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_ONLY = new SimpleDateFormat
            ("MMM d,");

    public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_TIME_SEPARATED = new SimpleDateFormat
            ("MMM d, h:mm a");


    public static SimpleDateFormat DATE_FORMATTER_GAME_OVERVIEW_CARD = new SimpleDateFormat
            ("EEEE d'/'MM'/'yy");
    public static SimpleDateFormat DATE_FORMATTER_GAME_OVERVIEW_CARD_NO_DOW = new SimpleDateFormat
            ("d'/'MM'/'yy");

    public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_ONLY_SEPARATOR = new SimpleDateFormat
            ("M'/'d");

    public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_TIME = new SimpleDateFormat
            ("MMM d - h:mm a");
    public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_YEAR_TIME = new SimpleDateFormat
            ("MMM d, yyyy, h:mm a");


    public static SimpleDateFormat DATE_FORMATTER_DOW_MONTH_DAY_TIME_TZ =
            new SimpleDateFormat
                    ("EEE M'/'d   h':'mm a z");


    public static SimpleDateFormat
            DATE_FORMATTER_DOW_MONTH_DAY_ONLY_SEPARATOR
            = new SimpleDateFormat("EEE M'/'d");

    public static SimpleDateFormat DATE_FORMATTER_DOW_MM_DAY_ONLY_SEPARATOR = new SimpleDateFormat
            ("EEE MM'/'d");

    public static SimpleDateFormat DATE_FORMATTER_MONTH_ONLY = new SimpleDateFormat
            ("MMM");
    public static SimpleDateFormat DATE_FORMATTER_DAY_ONLY = new SimpleDateFormat
            ("d");
    public static SimpleDateFormat DATE_FORMATTER_WEEK_TIME_ONLY = new SimpleDateFormat
            ("EEEE h:mm a");


    /**
     * Pattern h gives a 1 to 12 hour with an AM/PM marker, while the HH patterns below give 00 to
     * 23.
     */
    public static SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("h':'mm a");
    public static SimpleDateFormat TIME_FORMATTER_ES = new SimpleDateFormat("HH':'mm");
    public static SimpleDateFormat TIME_FORMATTER_FA = new SimpleDateFormat("HH':'mm", Locale.US);

    /**
     * Pattern z appends the short name of the formatter's zone, which is the default zone because
     * none is set.
     */
    public static SimpleDateFormat TIME_FORMATTER_TZ = new SimpleDateFormat("h':'mm a z");
    public static SimpleDateFormat
            TIME_FORMATTER_LFP_TEN
            = new SimpleDateFormat("HH':'mm 'hc'");

    // "hc" formats are shown in Canary Islands time
    static {
        // These zones are set once on shared instances, so a setTimeZone call anywhere else would
        // change the output for every caller.
        DATE_FORMATTER_DOW_DOM_TIME_NO_YEAR_SPAIN_LFP_TEN.setTimeZone(TimeZone.getTimeZone("Atlantic/Canary"));
        TIME_FORMATTER_LFP_TEN.setTimeZone(TimeZone.getTimeZone("Atlantic/Canary"));
    }

    /**
     * Parse an ISO 8601 date string.
     * uses joda
     *
     * @param iso the ISO 8601 date string
     * @return a Date object based on the parsed date
     * @throws ParseException if the date is not in the expected format
     */
    public static Date parseIso8601(String iso) throws ParseException {
        try {
            // dateTimeNoMillis needs seconds and an offset but no fraction, so T12:30:00+02:00
            // parses and T12:30:00.000Z fails.
            DateTimeFormatter parser = ISODateTimeFormat.dateTimeNoMillis();
            return parser.parseDateTime(iso).toDate();
        } catch (Exception e) {
            // Every failure is rethrown as the checked ParseException, with error offset -1
            // because Joda gives no position here.
            throw new ParseException(e.getMessage(), -1);
        }
    }

    public static String formatTime(Date date, boolean includeTimezone) throws ParseException {
        // ParseException is declared but formatting a Date does not throw it.
        return (includeTimezone) ? TIME_FORMATTER_TZ.format(date) : TIME_FORMATTER.format(date);
    }

    public static String formatDate(Date date, boolean includeDayOfWeek) throws ParseException {
        return (includeDayOfWeek) ? DATE_FORMATTER_DOW.format(date) : DATE_FORMATTER.format(date);
    }

    public static String formatDate(Date date, SimpleDateFormat format) throws ParseException {
        return format.format(date);
    }

    /**
     * Does the same as formatDate(Date, SimpleDateFormat); the zone comes from the formatter
     * passed in, so the hc formatters give Canary Islands time.
     */
    public static String formatTimeLaLiga(Date date, SimpleDateFormat format) throws ParseException {
        return format.format(date);
    }


    /**
     * The long is read as milliseconds since the epoch and printed with the weekday, month, day
     * and year pattern.
     */
    public static String formatShortDate(long date) throws ParseException {
        Date time = new Date(date);
        return DATE_FORMATTER_DOW_SHORT.format(time);
    }

    public static String formatNumericDate(Date date) throws ParseException {
        return DATE_FORMATTER_NUMERIC.format(date);
    }

    public static String formatDateMonthDayOnly(Date date) {
        return DATE_FORMATTER_MONTH_DAY_ONLY.format(date);
    }


    /**
     * A new formatter is built on each call, so an invalid pattern throws IllegalArgumentException
     * from the constructor and not ParseException.
     */
    public static String formatDateCustom(Date date, String format) throws ParseException {
        SimpleDateFormat newFormatter = new SimpleDateFormat(format);
        return newFormatter.format(date);
    }

    /**
     * method to determine how long ago a given time was, given a date in milliseconds since the epoch
     *
     * @param date time in milliseconds since the epoch
     * @return return string in unit of relevant time frame
     */
    public static String formatDateToString(long date) throws ParseException {
        Date currentTime = new Date(date);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(currentTime);
        // A timestamp in the future gives a negative dif, which passes the first check and yields
        // NOW.
        long dif = System.currentTimeMillis() - date;
        if (withinMinute(dif)) {
            return "NOW";
        } else if (withinHour(dif)) {
            // Division truncates: dif 90,000 ms gives 1 and the singular label 1 MINUTE AGO, and
            // 150,000 ms gives 2 MINUTES AGO.
            return (dif / (60 * 1000)) + ((dif / (60 * 1000) == 1) ? " MINUTE AGO" : " MINUTES AGO");
        } else if (within24Hours(dif)) {
            // For example, dif 7,200,000 ms gives 2 and 2 HOURS AGO; 3,600,000 ms gives 1 HOUR
            // AGO.
            long numHours = (dif / (60 * 60 * 1000));
            return (numHours == 1) ? numHours + " HOUR AGO" : numHours + " HOURS AGO";
        } else {
            // Reached once dif is 86,400,000 ms or more; the result uses the MMM d, yyyy pattern
            // in the default zone.
            return DATE_FORMATTER_MONTH_SHORT.format(currentTime);
        }
    }

    private static boolean within24Hours(long dif) {
        // The product is 86,400,000, which still fits in int before it is compared with the long;
        // the strict comparison sends exactly 24 hours to the date branch.
        return dif < 24 * 60 * 60 * 1000;
    }

    private static boolean withinHour(long dif) {
        // The limit is 3,600,000 ms, so the minute count in formatDateToString tops out at 59.
        return dif < 60 * 60 * 1000;
    }

    private static boolean withinMinute(long dif) {
        // Under 60,000 ms counts as now, which keeps the minute branch from ever printing zero
        // minutes.
        return dif < 60 * 1000;
    }

}
