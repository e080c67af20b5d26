package com.belravel.common.android.bus.events;

/** Asks the home feed to show the card at {@code position} again. */
public class CardRefreshEvent {
    public final int position;

    public CardRefreshEvent(int position) {
        this.position = position;
    }
}
