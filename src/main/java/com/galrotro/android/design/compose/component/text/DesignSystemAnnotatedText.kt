/*
 * Turns spans gathered by a composable builder DSL into one styled AnnotatedString, plus the data
 * needed to render it and react to taps. buildDesignSystemAnnotatedString first runs the caller's
 * block to fill a DesignSystemSpan.Builder. It then walks the spans in order and appends each
 * span's text with the typestyle's casing, while a running offset records where each hyperlink
 * starts and ends. Inline composables become placeholders keyed by their span index.
 * DesignSystemAnnotatedText hands those ranges back so that onClick can map a tapped character
 * offset to a link action.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
@Suppress("ComposableNaming")
fun buildDesignSystemAnnotatedString(
    typestyle: DesignSystemTypography.Style,
    block: @Composable DesignSystemSpan.Builder.() -> Unit
): DesignSystemAnnotatedText {

    val builder = DesignSystemSpan.Builder()
    block(builder)

    val spanKeys = mutableMapOf<String, DesignSystemSpan.Span>()
    val links = mutableListOf<DesignSystemSpan.Span.Hyperlink.RangeAndAction>()

    val themeTypestyle = typestyle.toThemeTypestyle()

    val annotatedString = buildAnnotatedString {
        var currentPosition = 0

        // currentPosition grows by span.text.length for every kind of span, so each link range is
        // shifted by all the text before it. An InlineComposable's text is its accessibility text,
        // which is what appendInlineContent inserts as alternate text.
        builder.spans.forEachIndexed { i, span ->
            when (span) {
                is DesignSystemSpan.Span.Normal -> {

                    appendWithStyle(
                        typestyle = themeTypestyle,
                        text = span.text
                    )

                }
                is DesignSystemSpan.Span.Hyperlink -> {
                    val index = pushStyle(
                        SpanStyle(
                            color = DesignSystemTheme.colors.textTertiary,
                            textDecoration = TextDecoration.Underline,
                        )
                    )
                    try {
                        // In the preview, the first span has 31 characters, so "Terms of Use" (12
                        // characters) gets the range 31..42. Empty link text gives an empty range
                        // that no offset matches.
                        links += DesignSystemSpan.Span.Hyperlink.RangeAndAction(
                            range = IntRange(
                                start = currentPosition,
                                endInclusive = currentPosition + span.text.length - 1
                            ),
                            action = span.action
                        )
                        appendWithStyle(
                            typestyle = themeTypestyle,
                            text = span.text
                        )
                    } finally {
                        // Popping in finally keeps the style stack balanced even if appending
                        // throws, so later spans do not inherit the link colour and underline.
                        pop(index)
                    }
                }

                is DesignSystemSpan.Span.InlineComposable -> {
                    // The span index makes each placeholder key unique, and the same key maps the
                    // placeholder to its content in inlineComposables.
                    val key = i.toString()
                    appendInlineContent(
                        id = key,
                        alternateText = span.text,
                    )
                    spanKeys[key] = span
                }

            }

            // the start position for the next span
            currentPosition += span.text.length

        }
    }

    return DesignSystemAnnotatedText(
        style = typestyle,
        annotation = annotatedString,
        spans = spanKeys,
        links = links
    )

}

private fun AnnotatedString.Builder.appendWithStyle(
    typestyle: DesignSystemTypography.Typestyle,
    text: String,
) {
    append(
        text = when (typestyle.textCasing) {
            DesignSystemTypography.Casing.Upper -> text.uppercase()
            DesignSystemTypography.Casing.None,
            ->text
        }
    )
}

@SgPreview
@Composable
internal fun AnnotatedText() {
    SgPreview {
        DesignSystemAnnotatedTextPreview()
    }
}

/**
 * Text built by [buildDesignSystemAnnotatedString]: the annotated string in one typestyle, the
 * character ranges of its links, and its inline composables by placeholder key.
 */
class DesignSystemAnnotatedText(
    style: DesignSystemTypography.Style,
    annotation: AnnotatedString,
    spans: Map<String, DesignSystemSpan.Span>,
    links: List<DesignSystemSpan.Span.Hyperlink.RangeAndAction>,
) {
    val typestyle: DesignSystemTypography.Style = style
    val annotatedText: AnnotatedString = annotation
    val rangeAndUriList: List<DesignSystemSpan.Span.Hyperlink.RangeAndAction> = links
    /**
     * spanKeys only ever receives InlineComposable spans, so this cast holds for every entry.
     */
    val inlineComposables: Map<String, DesignSystemSpan.Span.InlineComposable> =
        spans.mapValues { (_, span) -> span as DesignSystemSpan.Span.InlineComposable }

    /**
     * Runs the action of the link whose range holds the tapped character [offset], if any.
     */
    fun onClick(offset: Int) {
        // In the preview, offset 35 lies in 31..42 and runs the terms link's action. An offset
        // outside every range does nothing, and where ranges overlap the earliest link wins.
        rangeAndUriList.firstOrNull { offset in it.range }?.action?.invoke()
    }
}

@Composable
fun DesignSystemAnnotatedTextPreview() {
    DesignSystemText(
        text = buildDesignSystemAnnotatedString(DesignSystemTypography.Style.Text3) {
            normal { "By continuing you agree to the " }
            hyperlink(url = "https://example.com/terms") { "Terms of Use" }
            normal { "." }
        }
    )
}
