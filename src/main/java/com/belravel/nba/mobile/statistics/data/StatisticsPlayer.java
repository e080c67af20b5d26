package com.belravel.nba.mobile.statistics.data;

import java.io.Serializable;
import java.util.ArrayList;

/** A player of the team's roster, with the stats that his card shows. */
public class StatisticsPlayer implements Serializable {

    /** What a tap on the player's card opens: a URL, or the player screen where it is blank. */
    public static class CardData implements Serializable {
        public String clickthroughURL = "";
    }

    public String id = "";
    public String name = "";
    public String lastName = "";
    public String position = "";
    public String positionLong = "";
    public String number = "";
    public String height = "";
    public String weight = "";
    public String imageUrl = "";
    public String heroImageUrl = "";
    public CardData cardData = new CardData();
    public ArrayList<Stat> playerStats = new ArrayList<>();
}
