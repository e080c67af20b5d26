/*
 * Checks the design system's Compose pieces as the SDK hosts them. Each test puts content on an
 * SgComposeView through show, waits for the UI to settle, then inspects the semantics tree, a
 * captured text layout or the intents the activity started. The window qualifier fixes a 392dp by
 * 800dp screen at mdpi, where one dp is one pixel. That is why the grid and padding widths
 * asserted below follow exactly from the theme's column, margin and gutter values.
 */
package com.galrotro.android.design

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.design.abi.theme.DesignSystemGrid
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.experimental.modifier.paddingHorizontalGridMargins
import com.galrotro.android.design.compose.component.experimental.modifier.spanGrid
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalContent
import com.galrotro.android.design.compose.component.modifier.paddingVerticalContent
import com.galrotro.android.design.compose.component.text.DesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The design system as the SDK's Compose screens get it: content set on an SgComposeView in the
 * started app, under GalroTroTheme read from the app theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h800dp-mdpi")
class DesignSystemTest {
    /**
     * Each test gets a plain ComponentActivity; the design system's values come from the app theme
     * that activity carries, not from anything the tests set.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private fun show(content: @Composable () -> Unit) {
        // setContentView has to run on the main thread, so the view is built and attached inside
        // runOnUiThread.
        rule.runOnUiThread {
            rule.activity.setContentView(SgComposeView(rule.activity).apply { setContent(content = content) })
        }
        // Lets composition, layout and posted work finish before the caller asserts, because the
        // content was set outside the Compose rule's own setContent.
        rule.waitForIdle()
    }

    @Test
    fun themedTextTakesItsStyleCasingAndColourFromTheAppTheme() {
        // Filled by onTextLayout once the text is laid out; its layoutInput holds the style
        // resolved from the theme and the chosen Style.
        var layout: TextLayoutResult? = null
        show { DesignSystemText(text = "Gates open", style = Style.Uppercase, color = Color.Critical, onTextLayout = { layout = it }) }

        // Uppercase changes the shown text itself, so the node is found by the upper-cased string
        // rather than the one passed in.
        rule.onNodeWithText("GATES OPEN").assertIsDisplayed()
        val style = layout!!.layoutInput.style
        // The app theme's sgColorTextCritical is sg_palette_red_dark; uppercase_text_size is 11sp.
        assertEquals(androidx.compose.ui.graphics.Color(0xFFA8142A), style.color)
        assertEquals(11f, style.fontSize.value, 0.01f)
        // The Uppercase style is also expected to come out bold.
        assertEquals(FontWeight.Bold, style.fontWeight)
    }

    @Test
    fun aThemeWithoutTheDesignSystemColoursIsRefused() {
        val theme = rule.activity.resources.newTheme()
        // A Material Components theme defines none of the sg colour attributes, so the design
        // system has no palette to read from it.
        theme.applyStyle(com.google.android.material.R.style.Theme_MaterialComponents_Light, true)
        // The wrapper keeps the activity's resources but swaps in the plain theme, and
        // SgComposeView takes its theme from this context.
        val plainTheme = ContextThemeWrapper(rule.activity, theme)
        // The exception is raised while composing, which happens during runOnUiThread or
        // waitForIdle, so both sit inside the assertThrows block.
        val error = assertThrows(IllegalArgumentException::class.java) {
            rule.runOnUiThread {
                rule.activity.setContentView(SgComposeView(plainTheme).apply { setContent { DesignSystemText(text = "Hi", style = Style.Text1) } })
            }
            rule.waitForIdle()
        }
        // The message has to name the attribute the theme lacks, here sgColorTextPrimary.
        assertTrue(error.message!!.contains("sgColorTextPrimary"))
    }

    @Test
    fun aTapOnALinkOpensItsUrlAndTheCharacterJustPastItIsNoLink() {
        var sentence: DesignSystemAnnotatedText? = null
        show {
            Column {
                DesignSystemText(
                    modifier = Modifier.testTag("link"),
                    text = buildDesignSystemAnnotatedString(Style.Text1) { hyperlink(url = "https://example.org/help") { "Help" } },
                )
                // Kept from composition so the test can call its onClick directly with chosen
                // character offsets.
                sentence = buildDesignSystemAnnotatedString(Style.Text1) {
                    normal { "See " }
                    hyperlink(url = "https://example.org/terms") { "terms" }
                    normal { " now" }
                }
                DesignSystemText(text = sentence!!)
            }
        }

        // x = 1 lands on the first character of Help, inside the only link in that text.
        rule.onNodeWithTag("link").performTouchInput { click(Offset(1f, center.y)) }
        // nextStartedActivity removes the intent it returns, so the later checks see only intents
        // started after this one.
        assertEquals("https://example.org/help", shadowOf(rule.activity).nextStartedActivity.dataString)

        // The tap handler hands the tapped character's offset to onClick: "terms" is 4..8.
        rule.runOnUiThread { sentence!!.onClick(9) }
        // Offset 9 is the space before now, one past the last character of terms, so no activity
        // may be started.
        assertNull(shadowOf(rule.activity).nextStartedActivity)
        rule.runOnUiThread { sentence!!.onClick(8) }
        val opened = shadowOf(rule.activity).nextStartedActivity
        // A link opens as an ACTION_VIEW intent whose data is the hyperlink's url.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/terms", opened.dataString)
    }

    @Test
    fun spacingAndGridModifiersSizeContentFromTheTheme() {
        show {
            Column {
                Box(Modifier.testTag("horizontal").paddingHorizontalContent()) { Box(Modifier.size(10.dp)) }
                Box(Modifier.testTag("vertical").paddingVerticalContent()) { Box(Modifier.size(10.dp)) }
                // 12 columns over the 392dp window, 20dp margins, 8dp gutters: 22dp columns.
                Box(Modifier.testTag("span").spanGrid(columns = 3))
                Box(Modifier.testTag("margins").paddingHorizontalGridMargins()) { Box(Modifier.size(10.dp)) }
                // Spans inside this grid are measured against 4 columns over 200dp instead of the
                // window's 12-column grid.
                DesignSystemGrid(columnCount = 4, windowWidth = 200.dp) {
                    Box(Modifier.testTag("column").spanGrid(columns = 1, spanMargin = true))
                }
            }
        }

        // The 10dp box comes out 26dp wide, so horizontal content padding adds 16dp in total and
        // nothing vertically; the next check is the same turned on its side.
        rule.onNodeWithTag("horizontal").assertWidthIsEqualTo(26.dp).assertHeightIsEqualTo(10.dp)
        rule.onNodeWithTag("vertical").assertWidthIsEqualTo(10.dp).assertHeightIsEqualTo(26.dp)
        // Three 22dp columns plus the two gutters between them: 3 * 22 + 2 * 8 = 82dp.
        rule.onNodeWithTag("span").assertWidthIsEqualTo(82.dp)
        // The 40dp beyond the 10dp content is the two 20dp grid margins.
        rule.onNodeWithTag("margins").assertWidthIsEqualTo(50.dp).assertHeightIsEqualTo(10.dp)
        // (200 - 2 * 20 - 3 * 8) / 4 = 34dp, plus one margin.
        rule.onNodeWithTag("column").assertWidthIsEqualTo(54.dp)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun theModalBottomSheetShowsItsHeaderAndContent() {
        show {
            // Starting Expanded shows the sheet without a swipe, so its header and body are on
            // screen as soon as the content settles.
            DesignSystemModalBottomSheetLayout(
                sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded),
                sheetContent = { modifier ->
                    Column(modifier) {
                        BottomSheetHeader("Your tickets")
                        DesignSystemText(text = "Section 104, row 3", style = Style.Text2)
                    }
                },
            ) { DesignSystemText(text = "Event", style = Style.Heading2) }
        }

        // The main content behind the sheet is not checked; only the sheet's texts are.
        rule.onNodeWithText("Your tickets").assertIsDisplayed()
        rule.onNodeWithText("Section 104, row 3").assertIsDisplayed()
    }
}
