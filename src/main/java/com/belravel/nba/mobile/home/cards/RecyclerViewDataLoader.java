package com.belravel.nba.mobile.home.cards;

/** Loads the payload of a card that has none yet, then shows the card at {@code position} again. */
public interface RecyclerViewDataLoader {
    void loadDataFor(ShadowCard card, int position);
}
