package com.belravel.nba.mobile.gamestats.boxscore.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's box score: the two teams and their team stats by section; {@code timestamp} is the
 * game's start, ISO 8601.
 */
public class BoxScoreData {
    public enum BoxState { PREVIEW, LIVE, FINAL }

    /** A team of the game; {@code logoId} names its logo where it isn't the tri-code's. */
    public static class Team {
        public String name = "";
        public String triCode = "";
        public String logoId = "";
    }

    public String timestamp;
    public Team homeTeam = new Team();
    public Team awayTeam = new Team();
    public List<BoxScoreStatList> statsSections = new ArrayList<>();
}
