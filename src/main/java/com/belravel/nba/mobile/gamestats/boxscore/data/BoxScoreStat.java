package com.belravel.nba.mobile.gamestats.boxscore.data;

/**
 * One team stat of a box score: its name, how it is shown ({@code type}: "PercentCircle", "Text" or
 * "FullBar"), each team's value as a number ({@code homeValue}, {@code awayValue}) and as a label
 * ({@code home}, {@code away}), and the value that fills a graph ({@code max}).
 */
public class BoxScoreStat {
    public String type = "";
    public String name = "";
    public String home = "";
    public String away = "";
    public String homeValue = "";
    public String awayValue = "";
    public float max;
}
