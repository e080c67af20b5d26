package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import kotlin.ranges.IntRange

/**
 * Builder/structure around [AnnotatedString] Spans.
 *
 * Acts as a way of piecing together the various styles (normal, hyperlink, inline composable) into a resulting
 * [AnnotatedString].
 */
class DesignSystemSpan private constructor() {

    /**
     * DSL / builder around building the different types of spans, and gathering them into
     * a structure to later be piecing into a data structure (such as an [AnnotatedString])
     */
    class Builder {

        /**
         * Spans are kept in the order they were added, and that order is the order of the
         * resulting text.
         */
        private val spanList: MutableList<Span> = mutableListOf()

        /**
         * A read-only view over the same list, so it reflects spans appended later.
         */
        val spans: List<Span>
            get() = spanList

        @Composable
        fun normal(
            block: @Composable Builder.() -> String
        ): Builder {
            this.append(
                span = Span.Normal(
                    text = block()
                )
            )
            return this
        }

        @Composable
        fun hyperlink(
            url: String,
            block: @Composable Builder.() -> String
        ): Builder {
            val text = block()
            // Read here, during composition, because a CompositionLocal cannot be read inside the
            // click action. The captured handler opens url later.
            val uriHandler = LocalUriHandler.current
            this.append(
                span = Span.Hyperlink(
                    text = text,
                    uriHandler = uriHandler,
                    uri = url,
                )
            )
            return this
        }

        @Composable
        fun hyperlink(
            action: () -> Unit,
            block: @Composable Builder.() -> String
        ): Builder {
            this.append(
                span = Span.Hyperlink(
                    text = block(),
                    action = action,
                )
            )
            return this
        }

        @Composable
        fun inlineComposable(
            accessibilityText: String,
            width: TextUnit,
            height: TextUnit,
            alignment: PlaceholderVerticalAlign,
            content: @Composable () -> Unit,
        ): Builder {
            this.append(
                span = Span.InlineComposable(
                    accessibilityText = accessibilityText,
                    width = width,
                    height = height,
                    alignment = alignment,
                    content = content,
                )
            )
            return this
        }

        private fun append(span: Span) {
            spanList += span
        }

    }

    /**
     * Base class for spans added to the [DesignSystemSpan.Builder]
     */
    sealed class Span(open val text: String = "") {

        /**
         * Normal span, just for the purpose of cohesive typesetting amongst different spans
         */
        class Normal(
            override val text: String
        ) : Span()

        class Hyperlink(
            override val text: String,
            val action: () -> Unit,
        ) : Span() {

            /**
             * Wraps opening the uri in a plain action, so URL links and callback links share one
             * shape.
             */
            constructor(
                text: String,
                uriHandler: UriHandler,
                uri: String,
            ) : this(
                text = text,
                action = { uriHandler.openUri(uri) }
            )

            /**
             * Pairs a link's character range in the built string with its click action.
             * buildDesignSystemAnnotatedString gathers these alongside the text.
             */
            data class RangeAndAction(
                val range: IntRange,
                val action: () -> Unit,
            )

        }

        /**
         * Structure for inline composables, so that they have dedicated normalized properties
         * when using them for the [androidx.compose.ui.text.AnnotatedString.Builder.appendInlineContent]
         */
        class InlineComposable(
            val accessibilityText: String,
            val width: TextUnit,
            val height: TextUnit,
            val alignment: PlaceholderVerticalAlign,
            val content: @Composable () -> Unit,
        ) : Span(accessibilityText)

    }

}
