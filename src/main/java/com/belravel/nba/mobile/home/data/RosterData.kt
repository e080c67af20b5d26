package com.belravel.nba.mobile.home.data

import com.belravel.nba.mobile.statistics.data.StatisticsPlayer

/** The payload of a roster card: its players. */
class RosterData(val players: ArrayList<StatisticsPlayer> = arrayListOf())
