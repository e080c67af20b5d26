package com.belravel.nba.mobile.statistics.team.data;

import com.belravel.common.android.util.tablet.SortStatRow;
import com.belravel.nba.mobile.standings.data.Standing;

import java.util.ArrayList;
import java.util.List;

/** The standings of the club's division and of its conference. */
public class TeamData {

    /** A standings table: its header rows (row 0 names the columns) and its teams, in order. */
    public static class Table {
        public List<SortStatRow> rows = new ArrayList<>();

        public SortStatRow get(int index) {
            return rows.get(index);
        }
    }

    public static class Division extends Table {
        public List<Standing> teams = new ArrayList<>();
    }

    public static class Conference extends Table {
        public List<Standing> conf_teams = new ArrayList<>();
    }

    public Division division;
    public Conference conference;
}
