/*
 * Renders design-system text in Compose by turning a typography Style into the theme's Typestyle
 * and passing that typestyle's modifier, text style and casing into the material Text. There are
 * two entry points. The String one applies the casing rule to the text. The annotated one passes
 * its text through unchanged, adds tap handling for link ranges and registers inline composables
 * as placeholders. Both resolve an optional Color enum to a theme color and copy it onto the
 * style, and null keeps the style's own color. Preview functions render each Style inside a
 * fixed-width box.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Casing
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Typestyle
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The theme's modifier comes first in the chain, so it wraps whatever the caller passes. With
 * Casing.Upper, "Deal" is shown as "DEAL"; with Casing.None the string is shown as given.
 */
@Composable
fun DesignSystemText(
    modifier: Modifier = Modifier,
    text: String = "",
    style: Style,
    color: Color? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val themeStyle = style.toThemeTypestyle()

    Text(
        text = text.transformForCasingOverride(themeStyle.textCasing),
        modifier = themeStyle.modifier.then(modifier),
        style = themeStyle.textStyle.transformForColorOverride(color),
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * The typestyle comes from the annotated text itself, and no casing transform runs here, so the
 * annotated text is rendered exactly as built.
 */
@Composable
fun DesignSystemText(
    modifier: Modifier = Modifier,
    text: DesignSystemAnnotatedText,
    color: Color? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val themeStyle = text.typestyle.toThemeTypestyle()
    // Latest layout, used to map tap positions to character offsets
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Latest text, so taps run the link actions from the most recent composition
    val currentText = rememberUpdatedState(text)

    // A tap detector is attached only when there are link ranges; otherwise an empty Modifier is
    // added, leaving plain annotated text without gesture handling.
    val clickableModifier = if (text.rangeAndUriList.isNotEmpty()) {
        // Keying on annotatedText restarts the gesture coroutine when the text changes. Between
        // restarts, currentText still supplies the latest onClick.
        Modifier.pointerInput(text.annotatedText) {
            detectTapGestures(
                onTap = { position ->
                    layoutResult.value?.let { result ->
                        currentText.value.onClick(result.getOffsetForPosition(position))
                    }
                }
            )
        }
    } else {
        Modifier
    }

    // Text finds placeholders by these tags, so each tag must match an inline-content id inside
    // annotatedText. If a tag appears twice, the later put replaces the earlier entry.
    val inlineContent = buildMap {
        text.inlineComposables.forEach { (tag, inlineComposable) ->
            val placeholder = Placeholder(
                inlineComposable.width,
                inlineComposable.height,
                inlineComposable.alignment
            )

            put(
                tag,
                InlineTextContent(placeholder) {
                    // The alternate-text argument that InlineTextContent supplies is ignored; the
                    // stored composable is simply invoked.
                    inlineComposable.content()
                }
            )
        }
    }

    // Modifiers apply in order: theme first, then the caller's, then the click handler. The
    // onTextLayout wrapper is remembered against layoutResult and the caller's callback, so a new
    // lambda is made only when the callback changes. The wrapper stores each result for tap
    // mapping before forwarding it, so the tap handler and the caller see the same layout.
    Text(
        text = text.annotatedText,
        modifier = themeStyle.modifier.then(modifier).then(clickableModifier),
        style = themeStyle.textStyle.transformForColorOverride(color),
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = remember(layoutResult, onTextLayout) {
            { result ->
                layoutResult.value = result
                onTextLayout(result)
            }
        },
    )
}

@Composable
fun Style.toThemeTypestyle(): Typestyle {
    return when (this) {
        Style.Heading1 -> DesignSystemTheme.typography.heading1
        Style.Heading2 -> DesignSystemTheme.typography.heading2
        Style.Heading3 -> DesignSystemTheme.typography.heading3
        Style.Heading4 -> DesignSystemTheme.typography.heading4
        Style.Text1 -> DesignSystemTheme.typography.text1
        Style.Text1Strong -> DesignSystemTheme.typography.text1Strong
        Style.Text2 -> DesignSystemTheme.typography.text2
        Style.Text2Strong -> DesignSystemTheme.typography.text2Strong
        Style.Text3 -> DesignSystemTheme.typography.text3
        Style.Text3Strong -> DesignSystemTheme.typography.text3Strong
        Style.Text4 -> DesignSystemTheme.typography.text4
        Style.Text4Strong -> DesignSystemTheme.typography.text4Strong
        Style.Subtitle -> DesignSystemTheme.typography.subtitle
        Style.Terms -> DesignSystemTheme.typography.terms
        Style.Uppercase -> DesignSystemTheme.typography.uppercase
        Style.DealScoreNumber -> DesignSystemTheme.typography.dealScoreNumber
    }
}

/**
 * Each text color enum maps to the matching text color of the current theme palette, with no
 * fallback branch.
 */
@Composable
private fun Color.toThemeColor(): androidx.compose.ui.graphics.Color {
    return when (this) {
        Color.Primary -> DesignSystemTheme.colors.textPrimary
        Color.PrimaryAlt -> DesignSystemTheme.colors.textPrimaryAlt
        Color.Secondary -> DesignSystemTheme.colors.textSecondary
        Color.Tertiary -> DesignSystemTheme.colors.textTertiary
        Color.Critical -> DesignSystemTheme.colors.textCritical
        Color.Warning -> DesignSystemTheme.colors.textWarning
        Color.Success -> DesignSystemTheme.colors.textSuccess
        Color.Special -> DesignSystemTheme.colors.textSpecial
        Color.Money -> DesignSystemTheme.colors.textMoney
        Color.Link -> DesignSystemTheme.colors.textLink
        Color.LinkHover -> DesignSystemTheme.colors.textLinkHover
        Color.LinkSelected -> DesignSystemTheme.colors.textLinkSelected
        Color.Disabled -> DesignSystemTheme.colors.textDisabled
    }
}

@Composable
private fun TextStyle.transformForColorOverride(color: Color?): TextStyle {
    // A null color returns the receiver unchanged. Otherwise copy replaces only the color and
    // keeps the font, size and other attributes.
    return color?.let { copy(color = it.toThemeColor()) } ?: this
}

/**
 * This is not composable, because it only transforms the string. Kotlin's uppercase() uses
 * locale-independent rules, so the result does not depend on the device locale.
 */
private fun String.transformForCasingOverride(casing: Casing) =
    when (casing) {
        Casing.None -> this
        Casing.Upper -> this.uppercase()
    }

/**
 * Each preview shows one Style with a sample label; the casing rule of that style decides how the
 * label appears.
 */
@Composable
@Preview
fun Text1() = PreviewBox { DesignSystemText(text = "TEXT1", style = Style.Text1) }

@Composable
@Preview
fun Text1Strong() = PreviewBox { DesignSystemText(text = "TEXT1STRONG", style = Style.Text1Strong) }

@Composable
@Preview
fun Text2() = PreviewBox { DesignSystemText(text = "TEXT2", style = Style.Text2) }

@Composable
@Preview
fun Text2Strong() = PreviewBox { DesignSystemText(text = "TEXT2STRONG", style = Style.Text2Strong) }

@Composable
@Preview
fun Text3() = PreviewBox { DesignSystemText(text = "TEXT3", style = Style.Text3) }

@Composable
@Preview
fun Text3Strong() = PreviewBox { DesignSystemText(text = "TEXT3STRONG", style = Style.Text3Strong) }

@Composable
@Preview
fun Text4() = PreviewBox { DesignSystemText(text = "TEXT4", style = Style.Text4) }

@Composable
@Preview
fun Text4Strong() = PreviewBox { DesignSystemText(text = "TEXT4STRONG", style = Style.Text4Strong) }

@Composable
@Preview
fun Heading1() = PreviewBox { DesignSystemText(text = "Heading 1", style = Style.Heading1) }

@Composable
@Preview
fun Heading2() = PreviewBox { DesignSystemText(text = "Heading 2", style = Style.Heading2) }

@Composable
@Preview
fun Heading3() = PreviewBox { DesignSystemText(text = "Heading 3", style = Style.Heading3) }

@Composable
@Preview
fun Heading4() = PreviewBox { DesignSystemText(text = "Heading 4", style = Style.Heading4) }

@Composable
@Preview
fun Subtitle() = PreviewBox { DesignSystemText(text = "SUBTITLE", style = Style.Subtitle) }

@Composable
@Preview
fun Terms() = PreviewBox { DesignSystemText(text = "TERMS, SUBTITLE", style = Style.Terms) }

@Composable
@Preview
fun Uppercase() = PreviewBox { DesignSystemText(text = "UPPERCASE", style = Style.Uppercase) }

@Composable
@Preview
fun DealScoreNumber() = PreviewBox { DesignSystemText(text = "8.7", style = Style.DealScoreNumber) }

/**
 * The box is fixed at 400dp wide with wrapped height, so line wrapping can be checked at one
 * width. Content sits at the top start inside the SgPreview wrapper.
 */
@Composable
private fun PreviewBox(content: @Composable () -> Unit) {
    SgPreview {
        Box(
            modifier = Modifier
                .width(400.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
