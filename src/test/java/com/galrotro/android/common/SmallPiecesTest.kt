/*
 * Robolectric tests check small model and helper pieces. Models come back equal after a Parcel
 * round trip, UpdateAccountParams.build returns a snapshot, a ListingOptions constant has its
 * expected value, and CityLocation formats for display.
 */
package com.galrotro.android.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.api.listings.model.ApiReturnPolicy
import com.galrotro.android.users.UpdateAccountParams
import com.galrotro.api.contract.ListingOptions
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.venue.config.mapbox.StyleUrls
import com.galrotro.domain.view.extensions.getDisplayLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmallPiecesTest {

    /**
     * The receiver is written into a fresh parcel and read back through the given creator. The
     * parcel is recycled only after the copy has been created.
     */
    private fun <T : Parcelable> T.throughParcel(creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it must be rewound before
        // reading, or the creator would read nothing.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun modelsComeBackFromAParcel() {
        val policy = ApiReturnPolicy("Returns", "2026-06-01T00:00:00Z", 9, "<b>Full</b>", "Until kick-off", "Refundable")
        // The check relies on the models' equals comparing every field.
        assertEquals(policy, policy.throughParcel(ApiReturnPolicy.CREATOR))
        val styles = StyleUrls(raster = "https://maps/raster", vector = "https://maps/vector")
        assertEquals(styles, styles.throughParcel(StyleUrls.CREATOR))
    }

    @Test
    fun accountParamsAreACopyOfWhatWasSet() {
        val params = UpdateAccountParams.create().setFirstName("Ann").setEmailPreferences(true, false, true, false)
        val built = params.build()
        // Changing params after build must not reach the map already built, but the next build
        // must show the change.
        params.setFirstName("Bea")
        assertEquals("Ann", built["first_name"])
        assertEquals(false, built["email_preferences.ticket_alerts"])
        // The map has five entries: the first name plus what the four email-preference flags set.
        assertEquals(5, built.size)
        assertEquals("Bea", params.build()["first_name"])
    }

    @Test
    fun listingOptionsAndLocationsReadAsTheyAreShown() {
        // The constant must have the value that is used in the include query parameter.
        assertEquals("include=unique-performer", "include=${ListingOptions.UNIQUE_PERFORMER}")

        val context = ApplicationProvider.getApplicationContext<Context>()
        // City and state are joined with ", ". With no state only the city is shown, and with no
        // city the result is null.
        assertEquals("Kansas City, KS", CityLocation("Kansas City", "KS").getDisplayLocation(context))
        assertEquals("Kansas City", CityLocation("Kansas City", null).getDisplayLocation(context))
        assertNull(CityLocation(null, "KS").getDisplayLocation(context))
    }
}
