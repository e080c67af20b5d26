/*
 * Drives payout verification for payout method p1 against a local ticketing server. One test opens
 * the feature the way the app does: it resolves an in-app URL from the home activity and starts
 * the feature host with the result. The others take the verification runtime straight from the
 * activity host graph and call its VerifyProps callbacks. signIn completes the OAuth redirect so
 * the SDK's auth controller reports a signed-in user; saves before that fail as signed out. The
 * runtime replaces props as its state changes, so tests re-read it through the function start
 * returns and poll with await.
 */
package com.galrotro.android.payoutverify

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.galrotro.android.payoutverify.presentation.AccountNumberField
import com.galrotro.android.payoutverify.presentation.BirthDayField
import com.galrotro.android.payoutverify.presentation.Field
import com.galrotro.android.payoutverify.presentation.FieldError
import com.galrotro.android.payoutverify.presentation.VerifiableData
import com.galrotro.android.payoutverify.presentation.VerifyProps
import com.galrotro.android.payoutverify.view.PayoutVerifyFragmentArgs
import com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponent
import com.galrotro.android.sdk.anvil.application.SdkApplicationComponent
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.model.PayoutMethod
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.ui.GalroTroActivity
import com.galrotro.anvil.host.activity.FeatureComponentProviderModule
import com.galrotro.data.mapper.error.GalroTroApiFailure
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.TicketingServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.util.Calendar
import java.util.GregorianCalendar

/** Payout verification: opened by in-app URL in the SDK's feature host, against the ticketing API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h800dp")
class PayoutVerifyTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new instance for each test, so each test has its own scope for start to run
     * the runtime in and cancel at its end.
     */
    private val scope = MainScope()

    @Test
    fun openedByUrlAfterSignInTheFormKnowsTheUserAndAnEmptyFieldShowsItsError() {
        signIn()
        // The home activity is only the context the URL resolver builds the intent from.
        val home = Robolectric.buildActivity(NBAHomeActivity::class.java).setup().get()
        // The resolver returns the intent without launching it, and Robolectric then starts the
        // feature host with it.
        val intent = YCUrlResolver.get().intentForUrl("skc://galrotro/payoutverify/p1", home, URLResolver.LaunchType.DO_NOT_LAUNCH)
        Robolectric.buildActivity(GalroTroActivity::class.java, intent).setup()
        // The heading appearing means the feature has loaded; the signed-in user's name from the
        // served data must already be shown.
        await { compose.onAllNodesWithText("Verify your details").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sam Rivera").assertExists()

        compose.onAllNodesWithContentDescription("Edit")[0].performClick()
        // The save button can lie below the 800dp window, so it is scrolled to before the click.
        // Saving with an empty field must show the required error while the form stays open, as
        // the heading still on screen shows.
        compose.onNodeWithText("Save changes").performScrollTo().performClick()

        await { compose.onAllNodesWithText("This field is required.").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Personal information")[0].assertExists()
    }

    @Test
    fun theDetailsReachTheApiOnlyOnceTheUserIsSignedIn() {
        val props = start()
        // A complete, valid set of forms. GregorianCalendar counts months from zero, so (1990, 0,
        // 15) is 15 January 1990, sent as 1990-01-15.
        val filled = VerifiableData(
            VerifiableData.Form.Personal(Field("Sam"), Field("Rivera"), Field("123456789"), BirthDayField(GregorianCalendar(1990, 0, 15).time), Field("fan@example.org")),
            VerifiableData.Form.Address(Field("1 Stadium Way"), Field(), Field("Kansas City"), Field("KS"), Field("66111")),
            VerifiableData.Form.Bank(Field("110000000"), AccountNumberField(userInput = "000123456789")),
            userAcceptsStripeTerms = true,
        )

        props().onSaveAllForms(filled)
        // Nobody is signed in yet, so the save must end Failed with SignedOut.
        await { props().successState is VerifyProps.SuccessState.Failed }
        assertEquals(GalroTroApiFailure.SignedOut, (props().successState as VerifyProps.SuccessState.Failed).failure)

        signIn()
        props().onSaveAllForms(filled)
        await { props().successState == VerifyProps.SuccessState.Saved }
        // The server's stored verifications for p1; entry 0 has to carry this save's values.
        val saved = server.get("payout_methods/p1/verification").asJsonArray[0].asJsonObject
        assertEquals("123456789", saved["ssn"].asString)
        assertEquals("1990-01-15", saved["date_of_birth"].asString)
        // The account number keeps its leading zeros, so it travels as a string.
        assertEquals("000123456789", saved["account_number"].asString)
        scope.cancel()
    }

    @Test
    fun aFormComesBackCheckedAndStaysOpenWhileAFieldIsWrong() {
        val props = start()
        // Opening the personal form with its current contents puts it in temporaryData for
        // editing.
        props().onOpenFormToEdit(props().verifiableData, props().verifiableData.personal)
        val tenYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -10) }.time
        // Edited values come back checked. A whitespace-only first name counts as blank, a 5-digit
        // SSN is invalid, a birth date ten years back fails the 18-year minimum, and an email
        // without @ is invalid. The surname is left without an error.
        props().onOpenFormToEdit(props().verifiableData,
            VerifiableData.Form.Personal(Field(" "), Field("Rivera"), Field("12345"), BirthDayField(tenYearsAgo), Field("fan")))

        val wrong = props().temporaryData as VerifiableData.Form.Personal
        assertEquals(FieldError.Blank, wrong.firstName.error)
        assertEquals(null, wrong.secondName.error)
        assertEquals(FieldError.SsnInvalid, wrong.ssn.error)
        assertEquals(FieldError.NotAtLeast18, wrong.dateOfBirth.error)
        assertEquals(FieldError.Invalid, wrong.email.error)

        props().onOpenFormToEdit(props().verifiableData,
            VerifiableData.Form.Personal(Field("Sam"), Field("Rivera"), Field("123456789"), BirthDayField(GregorianCalendar(1990, 0, 15).time), Field("fan@example.org")))
        // Once every field passes, the edit closes (temporaryData is None) and the values move
        // into verifiableData.
        assertEquals(VerifiableData.Form.None, props().temporaryData)
        assertEquals("123456789", props().verifiableData.personal.ssn.input)

        // Saving all checks the forms never opened: the empty address isn't sent.
        props().onSaveAllForms(props().verifiableData.copy(userAcceptsStripeTerms = true))
        assertEquals(VerifyProps.SuccessState.Idle, props().successState)
        // The blank city is flagged, but the empty second address line gets no error.
        assertEquals(FieldError.Blank, props().verifiableData.address.city.error)
        assertTrue(props().verifiableData.address.secondaryAddress.error == null)
        scope.cancel()
    }

    /** The payout method p1's verification loop, from the feature host's graph as an activity makes it. */
    private fun start(): () -> VerifyProps {
        // lateinit lets the provider lambda refer to host before it is assigned; reading it there
        // before build returns would throw UninitializedPropertyAccessException.
        lateinit var host: SdkActivityHostComponent
        host = SdkApplicationComponent.getComponent().provideActivityComponentBuilder()
            .withFeatureComponentProviderModule(FeatureComponentProviderModule { host }).build()
        var props: VerifyProps? = null
        // The runtime calls back with each new VerifyProps, and the latest replaces props.
        host.providePayoutVerifyDagger_FeatureDependencyGraphComponent().dependencies.runtime
            .start(scope, PayoutVerifyFragmentArgs(PayoutMethod("p1")).toBundle()) { props = it }
        // props!! throws NullPointerException if the runtime has not called back yet.
        return { props!! }
    }

    /** Signs in the way the app does: the sign-in page returns to the receiver activity with a code. */
    private fun signIn() {
        val authorize = URL("http://localhost:18081/oauth/authorize?client_id=skc-android&redirect_uri=skc-galrotro://oauth").openConnection() as HttpURLConnection
        // Redirects are not followed so the response keeps its Location header, which carries the
        // redirect URI with the authorization code.
        authorize.instanceFollowRedirects = false
        val redirect = Uri.parse(authorize.getHeaderField("Location"))
        Robolectric.buildActivity(GalroTroOAuthReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).setup()
        // The code is handled asynchronously, so sign-in counts as done only once the auth
        // controller says so.
        await { SdkComponentManager.getSdkComponent().authController().isLoggedIn() }
    }

    private fun await(condition: () -> Boolean) {
        // Up to 200 rounds of idling the main looper and sleeping 50ms, about ten seconds.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        // One last check after the loop turns a timeout into an assertion failure.
        assertTrue(condition())
    }

    companion object {
        /**
         * Started once for the class, so what it stores, such as saved verifications, is shared by
         * every test.
         */
        private lateinit var server: TicketingServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = TicketingServer(Path.of("src/test/resources/ticketing")).start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
