/*
 * Read from a card payload by Card.getShotTrackerData; homeTeam and awayTeam stay null when the
 * payload omits them.
 */
package com.belravel.nba.mobile.gamestats.shottracker.data;

import java.util.ArrayList;

/** A game's shots, team by team. */
public class ShotTrackerData {

    public static class Team {
        public String triCode;
        public String name;
        public ArrayList<ShotTrackerShot> shots = new ArrayList<>();
    }

    public String gameId;
    public Team homeTeam;
    public Team awayTeam;
}
