/*
 * Loads one image, served over HTTP by a local content server, in two ways: through the SDK
 * component's day-of-event loader into an ImageView, and through SgImage inside an SgComposeView.
 * The server starts once for the class and serves files from the test resources. imageUrl joins
 * the app's base URL setting with the image's path, so both tests fetch the same file. Loading
 * completes asynchronously, so each test polls with waitFor until a result appears before it
 * checks sizes.
 */
package com.galrotro.android.image

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.image.compose.State
import com.galrotro.android.sdk.dagger.SdkComponentManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ContentServer
import java.nio.file.Path
import java.time.Duration

/**
 * Images served by the content server, loaded by the SDK's Coil-backed loaders (built at the app's
 * start) into a view and into a Compose screen.
 */
@RunWith(RobolectricTestRunner::class)
class SgImageTest {
    companion object {
        /**
         * Shared by both tests and started before either, so the URL the loaders request is
         * already being served.
         */
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ContentServer(Path.of("src/test/resources/content")).start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val imageUrl = ContentServer.appSetting("config_base_url") + "sg/event.png"

    /** Lets the main thread run (its frames included) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // Ten seconds of wall-clock time; past it, check throws IllegalStateException with Timed
        // out.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            Thread.sleep(10)
            // The real sleep gives the loader's threads time to run; idling the looper by one 16ms
            // frame then runs whatever they posted back to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    @Test
    fun theLoaderLoadsAServedImageIntoAView() {
        val view = ImageView(rule.activity)
        rule.runOnUiThread {
            rule.activity.setContentView(view)
            SdkComponentManager.getSdkComponent().dayOfEventSgImageLoader().load(imageUrl).into(view)
        }

        waitFor { view.drawable != null }
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        // The bitmap is expected at the served image's full 40 by 30 pixels.
        assertEquals(40 to 30, bitmap.width to bitmap.height)
    }

    @Test
    fun anSdkScreenShowsTheServedImageWithTheLoaderTheSdkStartSet() {
        var loaded: State.Success? = null
        rule.runOnUiThread {
            rule.activity.setContentView(SgComposeView(rule.activity).apply {
                setContent {
                    Column {
                        BottomSheetHeader("Tonight's event")
                        // onSuccess hands back the success state, whose painter is checked once
                        // waitFor sees it.
                        SgImage(imageUrl, "Event art", Modifier.size(80.dp), onSuccess = { loaded = it })
                    }
                }
            })
        }

        waitFor { loaded != null }
        rule.onNodeWithText("Tonight's event").assertIsDisplayed()
        rule.onNodeWithContentDescription("Event art").assertIsDisplayed()
        val size = loaded!!.painter.intrinsicSize
        // Only the ratio is compared, 40 / 30 ≈ 1.33 within 0.05, so a painter scaled for the 80dp
        // slot still passes as long as it keeps the shape.
        assertEquals(40f / 30f, size.width / size.height, 0.05f)
    }
}
