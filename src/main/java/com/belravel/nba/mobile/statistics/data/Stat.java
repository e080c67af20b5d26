package com.belravel.nba.mobile.statistics.data;

import java.io.Serializable;

/** One of a player's stats, e.g. value "12", name "Goals". */
public class Stat implements Serializable {
    public String name = "";
    public String value = "";
}
