package com.belravel.common.android.util.tablet;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a stats table. In a table's header row, {@code count} is how many of its stats a card
 * shows (from the first) and {@code primary} the last of the columns that stay in place while the
 * others scroll.
 */
public class SortStatRow {
    public int count;
    public int primary;
    public List<SortStat> stats = new ArrayList<>();

    public SortStat get(int index) {
        return stats.get(index);
    }
}
