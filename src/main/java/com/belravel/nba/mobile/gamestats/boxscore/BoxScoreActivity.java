package com.belravel.nba.mobile.gamestats.boxscore;

import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;

/** The box-score screen of apps without the NBA's game-stats tabs: the game stats on their first tab. */
public class BoxScoreActivity extends GameStatsTabActivity {
}
