package com.belravel.nba.mobile.statistics.data

import java.io.Serializable

/** Players handed to a screen as one Serializable argument. */
class StatsPlayerWrapper(val statisticsPlayers: ArrayList<StatisticsPlayer>) : Serializable
