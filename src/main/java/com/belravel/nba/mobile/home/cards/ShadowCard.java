package com.belravel.nba.mobile.home.cards;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * One card of the home feed, as the content server describes it: its style (which names the
 * card's template), its analytics names and its payload. The payload comes with the card
 * ({@code data}) or is loaded later from {@code dataUrl}; {@link Card} reads it.
 */
public class ShadowCard {

    public static class Parameters {
        /** The sign-in feature that the card's editing needs, if any. */
        public String authFeatureID;
        /** The web card's page. */
        public String path;
    }

    /** The card's size on screen, where the feed gives one. */
    public static class Layout {
        public Size size;
    }

    public static class Size {
        /** In dp. */
        public int height;
    }

    public Style style = new Style();
    public String analyticsId;
    public String contentType;
    /** The card's place in a carousel of cards, for its analytics. */
    public int carouselPosition;
    public Parameters parameters;
    public Layout layout;
    public Map<String, Object> additionalCardData = new HashMap<>();

    /** The card's payload, or null until it is loaded. */
    public JsonElement data;
    /** Where the payload is loaded from, relative to the content server's base URL. */
    public String dataUrl;
}
