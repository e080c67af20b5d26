package com.belravel.common.android.util.tablet;

/** One cell of a stats table: its text and, where it isn't plain text, what it shows (a team's logo). */
public class SortStat {
    public enum Type { LOGO }

    public String value;
    public Type type;
}
