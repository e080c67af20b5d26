/*
 * Receives the link that a calendar entry opens and sends the user to the tickets of the event
 * named by the link's last path segment. It sets no layout: it injects its dependencies, starts
 * the tickets screen if the link has a last segment, and then closes.
 */
package com.galrotro.android.dayofevent.calendar;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

import javax.inject.Inject;

/** Where an event added to the calendar links back to ({@code .../<event id>}): opens the event's tickets. */
public class CalendarCustomRoutingActivity extends Activity {
    @Inject AuthController authController;
    /**
     * Builds the tickets intent from the event id.
     */
    @Inject CalendarRouter router;
    @Inject RxSchedulerFactory rxSchedulerFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the router is used; the component is looked up from this
        // activity.
        GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(this).inject(this);
        // The Uri that launched the activity; it can be null.
        Uri link = getIntent().getData();
        // A link ending in /42 opens event 42's tickets. A missing link or a link with no path
        // segments opens nothing.
        if (link != null && link.getLastPathSegment() != null) startActivity(router.eventTickets(this, link.getLastPathSegment()));
        // Runs in every case, so the activity finishes whether or not a screen was opened.
        finish();
    }
}
