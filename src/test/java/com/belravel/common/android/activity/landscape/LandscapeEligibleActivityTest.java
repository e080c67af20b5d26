/*
 * Checks, under a landscape configuration, that a LandscapeEligibleActivity subclass carries its
 * page-view key and an in-memory object across recreation through the saveConfigInfo and
 * retrieveConfigInfo map hooks. It also checks that an application-level configuration change sets
 * the pending-change flag only on a resumed screen. ReplayScreen adds one map entry on top of the
 * base class's entries and reports its state as a single string, so each step needs only one
 * assertion.
 */
package com.belravel.common.android.activity.landscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LandscapeEligibleActivityTest {

    /** A landscape screen that keeps its replay in memory across a rotation. */
    public static class ReplayScreen extends LandscapeEligibleActivity {
        Object replay;

        void show(String pageView, Object replay) {
            // Sets the base class's protected page-view key directly, as a screen would when it
            // opens a page.
            analyticsKeyPageView = pageView;
            this.replay = replay;
        }

        /** The page-view key, whether the screen heard a configuration change, and its title bar. */
        String state() {
            // Each suffix is added only when its condition holds. For example, with the flag set
            // and the title bar GONE this gives "replays changed without titlebar".
            return analyticsKeyPageView + (configChangePending ? " changed" : "") + (titlebar.getVisibility() == View.GONE ? " without titlebar" : "");
        }

        @Override
        protected void saveConfigInfo(HashMap<String, Object> map) {
            // The super call comes first so the base class's own entries go into the map. The
            // "replay" key must match the one read in retrieveConfigInfo.
            super.saveConfigInfo(map);
            map.put("replay", replay);
        }

        @Override
        protected void retrieveConfigInfo(HashMap<String, Object> map) {
            super.retrieveConfigInfo(map);
            replay = map.get("replay");
        }
    }

    @Test
    public void aRotationKeepsTheScreensStateAndOnlyTheResumedScreenHearsChanges() {
        ActivityController<ReplayScreen> controller = Robolectric.buildActivity(ReplayScreen.class).setup();
        ReplayScreen screen = controller.get();
        Object replay = new Object();
        screen.show("replays", replay);
        // The change is sent to the Application, not to the activity, so the screen's flag shows
        // that it was passed on to the screen.
        screen.getApplication().onConfigurationChanged(new Configuration());
        assertEquals("replays changed without titlebar", screen.state());

        // recreate destroys and rebuilds the activity. assertSame, not assertEquals, proves that
        // the same object crossed over in memory. The missing "changed" shows that the new
        // instance starts with no pending change.
        controller.recreate();
        ReplayScreen again = controller.get();
        assertSame(replay, again.replay);
        assertEquals("replays without titlebar", again.state());

        // Once paused, the screen must leave its flag unset when the next application-level change
        // arrives.
        controller.pause();
        again.getApplication().onConfigurationChanged(new Configuration());
        assertEquals("replays without titlebar", again.state());
    }
}
