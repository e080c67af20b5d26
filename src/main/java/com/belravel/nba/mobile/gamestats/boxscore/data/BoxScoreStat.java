package com.belravel.nba.mobile.gamestats.boxscore.data;

/** One team stat of a box score: its name and each team's value as a number ({@code homeValue}, {@code awayValue}). */
public class BoxScoreStat {
    public String name = "";
    public String homeValue = "";
    public String awayValue = "";
}
