package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's box score: the two teams, the game's leaders and its team stats by section;
 * {@code timestamp} is the game's start, ISO 8601. {@code isHome} tells whether the app's club is
 * the home team.
 */
public class BoxScoreData {
    public enum BoxState { PREVIEW, LIVE, FINAL }

    /** A team of the game; {@code logoId} names its logo where it isn't the tri-code's. */
    public static class Team {
        public String name = "";
        public String triCode = "";
        public String logoId = "";
    }

    /** One of a team's leaders in a stat. */
    public static class Leader {
        public String id = "";
        public String imageUrl = "";
        public String abbrevName = "";
        public String statLineText = "";
        public StatisticsPlayer.CardData cardData = new StatisticsPlayer.CardData();
    }

    /** The two teams' leaders in one stat. */
    public static class Leaders {
        public Leader homeLeader = new Leader();
        public Leader awayLeader = new Leader();
    }

    public String gameId = "";
    public String timestamp;
    public String leadersTitle = "";
    public boolean isHome;
    public Team homeTeam = new Team();
    public Team awayTeam = new Team();
    public List<Leaders> leaders = new ArrayList<>();
    public List<BoxScoreStatList> statsSections = new ArrayList<>();
}
