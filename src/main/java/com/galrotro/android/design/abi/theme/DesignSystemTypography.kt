package com.galrotro.android.design.abi.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * The design system's text styles, one [Typestyle] for each [Style].
 */
class DesignSystemTypography(
    val heading1: Typestyle,
    val heading2: Typestyle,
    val heading3: Typestyle,
    val heading4: Typestyle,
    val text1: Typestyle,
    val text1Strong: Typestyle,
    val text2: Typestyle,
    val text2Strong: Typestyle,
    val text3: Typestyle,
    val text3Strong: Typestyle,
    val text4: Typestyle,
    val text4Strong: Typestyle,
    val subtitle: Typestyle,
    val terms: Typestyle,
    val uppercase: Typestyle,
    val dealScoreNumber: Typestyle,
) {
    /**
     * A text style with the casing applied to its text and the modifier applied to its layout.
     */
    class Typestyle(
        val textStyle: TextStyle,
        casing: Casing = Casing.None,
        val modifier: Modifier = Modifier,
    ) {
        val textCasing: Casing = casing
    }

    enum class Casing {
        None,
        Upper,
    }

    enum class Style {
        Heading1,
        Heading2,
        Heading3,
        Heading4,
        Text1,
        Text1Strong,
        Text2,
        Text2Strong,
        Text3,
        Text3Strong,
        Text4,
        Text4Strong,
        Subtitle,
        Terms,
        Uppercase,
        DealScoreNumber,
    }

    /**
     * Text colours by role, mapped onto [DesignSystemColors]' text colours.
     */
    enum class Color {
        Primary,
        PrimaryAlt,
        Secondary,
        Tertiary,
        Critical,
        Warning,
        Success,
        Special,
        Money,
        Link,
        LinkHover,
        LinkSelected,
        Disabled,
    }
}
