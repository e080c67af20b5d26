package com.belravel.nba.mobile.gamestats.gameflow.data;

/** A moment of a game's flow: the tri-codes of the teams on the home and away side. */
public class Point {
    public String home_team;
    public String away_team;
}
