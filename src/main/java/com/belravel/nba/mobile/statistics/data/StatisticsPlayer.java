package com.belravel.nba.mobile.statistics.data;

import java.io.Serializable;

/** A player of the team's roster. */
public class StatisticsPlayer implements Serializable {
    public String id;
}
