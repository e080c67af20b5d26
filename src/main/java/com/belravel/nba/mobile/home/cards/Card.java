/*
 * Static helpers that turn a ShadowCard's JSON payload into the model class each card template
 * expects, all through one shared Gson and one null check. Nothing is cached, so every call parses
 * card.data again.
 */
package com.belravel.nba.mobile.home.cards;

import com.belravel.common.android.ads.AdData;
import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.gamestats.GameStatsCardData;
import com.belravel.nba.mobile.gamestats.basketball.BasketballStatsCardData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData;
import com.belravel.nba.mobile.home.data.RosterData;
import com.belravel.nba.mobile.home.data.SSOFormCardData;
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.google.gson.Gson;

/** Reads a card's payload as the model of its template; null while the card has no payload. */
public class Card {
    /**
     * One Gson instance is reused for all calls; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    public static TopCategoriesCardItems getTopCategoriesCardItems(ShadowCard card) {
        return payload(card, TopCategoriesCardItems.class);
    }

    public static AdData getInlineAdItem(ShadowCard card) {
        return payload(card, AdData.class);
    }

    public static BoxScoreData getGameStatsItem(ShadowCard card) {
        return payload(card, BoxScoreData.class);
    }

    public static StatisticsPlayer getRosterItem(ShadowCard card) {
        return payload(card, StatisticsPlayer.class);
    }

    public static RosterData getRosterItemsCardItems(ShadowCard card) {
        return payload(card, RosterData.class);
    }

    public static TeamData getTeamData(ShadowCard card) {
        return payload(card, TeamData.class);
    }

    public static GameStatsCardData getGameStatsCardData(ShadowCard card) {
        // Parsed as the basketball subclass, so the returned GameStatsCardData also carries the
        // game flow and shot tracker fields when the payload has them.
        return payload(card, BasketballStatsCardData.class);
    }

    public static GameFlowData getGameFlowData(ShadowCard card) {
        return payload(card, GameFlowData.class);
    }

    public static ShotTrackerData getShotTrackerData(ShadowCard card) {
        return payload(card, ShotTrackerData.class);
    }

    public static SSOFormCardData getSSOFormItem(ShadowCard card) {
        return payload(card, SSOFormCardData.class);
    }

    public static MediaItem getMediaItem(ShadowCard card) {
        return payload(card, MediaItem.class);
    }

    private static <T> T payload(ShadowCard card, Class<T> model) {
        // A missing payload (Java null) and a JSON null both give null. A payload of the wrong
        // shape makes Gson throw, or leaves the model's fields at their defaults where keys are
        // missing.
        return card.data == null || card.data.isJsonNull() ? null : GSON.fromJson(card.data, model);
    }
}
