package com.belravel.lfp.match_center.activities;

import com.belravel.nba.mobile.statistics.player.PlayerActivity;

/** The player screen of the LFP and MLS apps; the player's id comes as the extra "extra player id". */
public class LFPPlayerActivity extends PlayerActivity {
}
