package com.belravel.nba.mobile.gamestats;

import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

/** A game's stats as a home card shows them: the game's id and its box score. */
public class GameStatsCardData {
    public String id;
    public BoxScoreData boxScoreData;
}
