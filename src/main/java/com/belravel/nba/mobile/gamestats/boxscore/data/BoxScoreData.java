package com.belravel.nba.mobile.gamestats.boxscore.data;

/** A game's box score; {@code timestamp} is the game's start, ISO 8601. */
public class BoxScoreData {
    public String timestamp;
}
