package com.belravel.nba.mobile.video;

/** The screen that holds a player: told when an item ends, and asked for the next one. */
public interface VideoPlayerHostInterface {
    /** Whether the player should go on to the next item. */
    boolean onMediaCompleted();

    void onNextVideoRequested();
}
