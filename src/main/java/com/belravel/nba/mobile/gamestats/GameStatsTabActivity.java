/*
 * Hosts a game's overview fragment in the shared fragment-host layout. The game id from the
 * launching intent goes to OverviewFragmentFactory, and the fragment it returns is added once.
 */
package com.belravel.nba.mobile.gamestats;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.gamestats.fragment.OverviewFragmentFactory;

/** A game's stats, opened on the tab given by its extras; the overview comes from the app's factory. */
public class GameStatsTabActivity extends YinzActivity {
    public static final String EXTRA_GAME_ID = "Game stats tab activity extra game id";
    public static final String EXTRA_SELECTED_TYPE = "Game stats tab activity extra selected type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment overview = OverviewFragmentFactory.createFragment(getIntent().getStringExtra(EXTRA_GAME_ID), false);
            // The factory returns null while no app has set a behaviour, and the screen then stays
            // empty.
            if (overview != null)
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_host, overview).commitNow();
        }
    }
}
