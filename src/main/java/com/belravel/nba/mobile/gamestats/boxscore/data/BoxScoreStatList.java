package com.belravel.nba.mobile.gamestats.boxscore.data;

import java.util.ArrayList;
import java.util.List;

/** A section of a box score's team stats, under its heading. */
public class BoxScoreStatList {
    public String heading = "";
    public List<BoxScoreStat> stats = new ArrayList<>();
}
