/*
 * Covers the account helpers in UserUtils and PhoneNumbers for an AuthUser built by user(). The
 * helpers derive display names from first and last names with a fallback to username, build
 * account identifiers, and match phones and emails against the account. Phone checks pass both
 * sides through formatting, and the formatting tests use configuration contexts with no locale, or
 * with a language but no country, to show the US default.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UserUtilsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every test user has id 7, the same email and profile phone, and a verified-email list
     * holding that email; verified phones are set only when passed.
     */
    private fun user(first: String?, last: String?, username: String? = null, phones: List<String>? = null) =
        AuthUser(7, username, first, last, "ann@example.org", "816-555-0100", null,
            AuthUser.VerifiedContactMethods(listOf("ann@example.org"), phones))

    @Test
    fun namesAndIdentifiersFollowTheAccount() {
        assertEquals("Ann Lee", UserUtils.getUserDisplayName(context, user("Ann", "Lee")))
        assertEquals("Ann", UserUtils.getUserDisplayName(context, user("Ann", null)))
        // Without a first name there is no display name, even when a last name is set.
        assertNull(UserUtils.getUserDisplayName(context, user(null, "Lee")))

        val sgUser = UserUtils.toSgUser(context, user("Ann", "Lee", "annie"))
        // The converted user shows as the first name plus the last name's initial.
        assertEquals("Ann L", UserUtils.getDisplayName(sgUser, context.resources))
        val unnamed = UserUtils.toSgUser(context, user(null, "Lee", "annie"))
        // With no first name, the display name falls back to the username.
        assertEquals("annie", UserUtils.getDisplayName(unnamed, context.resources))
        assertEquals("ann@b.org", UserUtils.getDisplayName(TransferRecipientEmail("ann@b.org"), context.resources))
        assertEquals("Unknown recipient", UserUtils.getDisplayName(TransferRecipientUnknown, context.resources))

        assertEquals("@annie", UserUtils.getAccountIdentifier(user("Ann", "Lee", "annie")))
        // Without a username, the identifier is the account email; with one, it is the username
        // prefixed with @.
        assertEquals("ann@example.org", UserUtils.getAccountIdentifier(user("Ann", "Lee")))
    }

    @Test
    fun phonesMatchAfterFormatting() {
        val account = user("Ann", "Lee", phones = listOf("+18165550199"))
        // "(816) 555-0199" formats to "+18165550199", matching the verified number; the profile
        // phone is not in the verified list, so it fails.
        assertTrue(UserUtils.isVerifiedPhone(account, "(816) 555-0199"))
        assertFalse(UserUtils.isVerifiedPhone(account, "(816) 555-0100"))
        // The profile phone "816-555-0100" and "+1 816 555 0100" format to the same number.
        assertTrue(UserUtils.isAccountPhone(account, "+1 816 555 0100"))
        assertTrue(UserUtils.isVerifiedEmail(account, "ann@example.org"))
        // The email comparison is case-sensitive, so an upper-cased address does not match.
        assertFalse(UserUtils.isVerifiedEmail(account, "ANN@example.org"))
    }

    @Test
    fun withoutNetworkOrLocaleCountryPhonesAreFormattedForTheUs() {
        // With an empty locale list, the US is used as the country, giving "+18165550100".
        val config = Configuration(context.resources.configuration).apply { setLocales(LocaleList.getEmptyLocaleList()) }
        val noLocale = context.createConfigurationContext(config)

        assertEquals("+18165550100", PhoneNumbers.formatPhoneNumberForApi(noLocale, "(816) 555-0100"))
        // Input that cannot be parsed as a phone number is returned unchanged.
        assertEquals("not a phone", PhoneNumbers.formatPhoneNumberForApi(noLocale, "not a phone"))
        // A locale with a language but no country still falls back to the US.
        val languageOnly = context.createConfigurationContext(Configuration(config).apply { setLocales(LocaleList(Locale("en"))) })
        assertEquals("+18165550199", PhoneNumbers.formatPhoneNumberForApi(languageOnly, "(816) 555-0199"))
    }
}
