/*
 * Checks that an AnalyticsAction records its major and minor types, its timestamps, and whether
 * the user was inside the venue geofence when it was made. The in-venue flag is driven by
 * broadcasting geofence transitions to GeofenceManager. venueTransition builds the intent that
 * geofencing delivers, and clickOnACard makes an action through AnalyticsManager and reads back
 * the newest one. The exit transition is sent in a finally block, so the venue state is left again
 * even when an assertion inside fails.
 */
package com.belravel.common.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.test.core.app.ApplicationProvider;

import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.google.android.gms.location.Geofence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsActionTest {

    /** Delivers a venue geofence transition the way Play services' geofencing does. */
    private static void venueTransition(int transition) {
        // A 400 m circle that never expires, carrying the transition type being delivered.
        Geofence venue = new Geofence.Builder().setRequestId("venue").setCircularRegion(39.12, -94.82, 400)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).build();
        // The geofence-list extra holds each geofence as marshalled parcel bytes. The geofence is
        // therefore written to a parcel, its raw bytes are kept, and the parcel is recycled once
        // marshall has returned them.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) venue).writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        parcel.recycle();
        Context context = ApplicationProvider.getApplicationContext();
        // An explicit intent to GeofenceManager that carries the transition and geofence-list
        // extras under the keys the location library reads.
        context.sendBroadcast(new Intent(context, GeofenceManager.class)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences));
        // Broadcast receivers run on the main looper, so the looper is drained before the caller
        // checks the result.
        ShadowLooper.idleMainLooper();
    }

    private static AnalyticsAction clickOnACard() {
        // The newest action is last in the session's list. get(size - 1) throws if the session
        // holds no actions.
        AnalyticsManager.registerCardViewClickEvent("home", "card", "CARD", "skc");
        List<AnalyticsAction> actions = AnalyticsManager.currentSession.getActions();
        return actions.get(actions.size() - 1);
    }

    @Test
    public void anActionRecordsItsTypeAndWhetherTheUserIsInTheVenue() {
        AnalyticsAction outside = clickOnACard();
        assertEquals("CARD_VIEW_CLICK", outside.getMajorType());
        assertEquals("card", outside.getMinorResource());
        assertFalse(outside.inVenue);
        assertEquals("TopCategory", AnalyticsAction.ActionType.TOP_CATEGORY.toString());

        venueTransition(Geofence.GEOFENCE_TRANSITION_ENTER);
        try {
            assertTrue(clickOnACard().inVenue);
            long before = System.currentTimeMillis();
            // The last argument is 1500, and the assertion below shows that the request time is
            // backdated by at least 1500 ms from the moment before construction.
            AnalyticsAction inline = new AnalyticsAction("AD_INLINE_IMP", 1, "home", null, "INLINE", null, 1500);
            assertTrue(inline.inVenue);
            // A null minor resource reads back as the empty string.
            assertEquals("", inline.getMinorResource());
            assertTrue(inline.getTimeRequest().getTimeInMillis() <= before - 1500);
            assertNotNull(inline.getTimeInvisible());
            assertNull(inline.getTimeResponse());

            // Setting an error type turns the action into an ERROR action with that minor type. It
            // also stamps a response time that was null before.
            inline.setErrorType("timeout");
            assertEquals(AnalyticsAction.ActionType.ERROR.toString(), inline.getMajorType());
            assertEquals("timeout", inline.getMinorType());
            assertTrue(inline.getTimeResponse() instanceof GregorianCalendar);
        } finally {
            venueTransition(Geofence.GEOFENCE_TRANSITION_EXIT);
        }
        assertFalse(clickOnACard().inVenue);
    }
}
