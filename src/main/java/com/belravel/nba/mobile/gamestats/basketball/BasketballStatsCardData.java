package com.belravel.nba.mobile.gamestats.basketball;

import com.belravel.nba.mobile.gamestats.GameStatsCardData;
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData;

/** A basketball game's card stats: with the box score, its game flow and its shot tracker. */
public class BasketballStatsCardData extends GameStatsCardData {
    public GameFlowData gameFlowData;
    public ShotTrackerData shotTrackerData;
}
