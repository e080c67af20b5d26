package com.belravel.nba.mobile.gamestats.gameflow.data;

import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

import java.util.ArrayList;
import java.util.List;

/**
 * How a game's score went: each section's (quarter's) scores, with the running totals at its end,
 * and the flow's moments, oldest first. {@code client_is_home} tells whether the club plays at home.
 */
public class GameFlowData {

    /** One section of the game: the points scored in it, and the totals at its end. */
    public static class Section {
        public String awayScore;
        public String homeScore;
        public String awayTotalScore;
        public String homeTotalScore;
    }

    public String id;
    public boolean client_is_home;
    public BoxScoreData.BoxState box_state;
    public String awayTriCode;
    public String homeTriCode;
    public List<Section> sections = new ArrayList<>();
    public List<Point> points = new ArrayList<>();

    /** The flow's last moment; throws when the flow has none yet. */
    public Point getLatestPoint() {
        return points.get(points.size() - 1);
    }
}
