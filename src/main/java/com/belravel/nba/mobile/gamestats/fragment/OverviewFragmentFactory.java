/*
 * Holds one process-wide strategy, set by the app through setCreateFragmentBehavior, and passes
 * every createFragment call to it.
 */
package com.belravel.nba.mobile.gamestats.fragment;

import androidx.fragment.app.Fragment;

/** Makes a game's overview fragment; each app chooses which kind. */
public class OverviewFragmentFactory {

    public interface CreateFragmentBehavior {
        Fragment createFragment(String eventId, boolean scorerUp);
    }

    private static CreateFragmentBehavior createFragmentBehavior;

    public static void setCreateFragmentBehavior(CreateFragmentBehavior behavior) {
        createFragmentBehavior = behavior;
    }

    /**
     * Returns null until a behaviour is set; a later set replaces the earlier one.
     */
    public static Fragment createFragment(String eventId, boolean scorerUp) {
        return createFragmentBehavior == null ? null : createFragmentBehavior.createFragment(eventId, scorerUp);
    }
}
