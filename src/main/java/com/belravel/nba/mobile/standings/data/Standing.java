package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.util.tablet.SortStatRow;

import java.util.ArrayList;
import java.util.List;

/** A team's place in a standings table: its stat rows, in the order of the table's header row. */
public class Standing {
    public boolean is_client_team;
    public String triCode;
    public String displayRank;
    public List<SortStatRow> rows = new ArrayList<>();

    public SortStatRow get(int index) {
        return rows.get(index);
    }
}
