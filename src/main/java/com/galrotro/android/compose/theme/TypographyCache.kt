/*
 * Builds the app's DesignSystemTypography from a single base TextStyle that every entry copies.
 * Each call to invoke creates new TextStyle and Modifier values. Font sizes come from dimension
 * resources passed through GalroTroTheme.toSp, while letter spacing and line height are fixed sp
 * values. Each entry pairs a TextStyle with a Modifier from clipTextHeight, built from a top and
 * bottom sp adjustment. The uppercase entry also carries Casing.Upper.
 */
package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Casing
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Typestyle

/**
 * Holds no state, so nothing is kept between calls to invoke.
 */
internal object TypographyCache {

    /**
     * Must run inside a composition because dimensionResource is a composable call. Every
     * invocation rebuilds all styles and modifiers from scratch.
     */
    @Composable
    operator fun invoke(): DesignSystemTypography {
        // Every other style is a copy of this one, so the text color, the four-weight font family
        // and the font feature setting carry into all of them. Compose matches a copy's fontWeight
        // against these four Font entries to pick a resource file. The feature string uses
        // CSS-style syntax to turn on the OpenType "salt" (stylistic alternates) feature.
        val baseStyle = TextStyle.Default.copy(
            color = GalroTroTheme.colors.textPrimary,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(
                Font(resId = R.font.sg_roobert_bold, weight = FontWeight.Bold),
                Font(resId = R.font.sg_roobert_medium, weight = FontWeight.Medium),
                Font(resId = R.font.sg_roobert_regular, weight = FontWeight.Normal),
                Font(resId = R.font.sg_roobert_semibold, weight = FontWeight.SemiBold),
            ),
            fontFeatureSettings = "\"salt\" on",
        )

        // The four body sizes share 0.4 sp letter spacing. Sizes 1 and 2 use a 24.5 sp line
        // height, and sizes 3 and 4 use 20.5 sp. Only the size resource differs between each pair.
        val styleTextBody1 = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.text_1_text_size)),
            letterSpacing = 0.4.sp,
            lineHeight = 24.5.sp,
        )

        val styleTextBody2 = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.text_2_text_size)),
            letterSpacing = 0.4.sp,
            lineHeight = 24.5.sp,
        )

        val styleTextBody3 = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.text_3_text_size)),
            letterSpacing = 0.4.sp,
            lineHeight = 20.5.sp,
        )

        val styleTextBody4 = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.text_4_text_size)),
            letterSpacing = 0.4.sp,
            lineHeight = 20.5.sp,
        )

        // Body clip modifiers start from the empty Modifier. Each one is shared by the Normal and
        // SemiBold variant of its size in the return value.
        val styleTextAbi1 = Modifier.clipTextHeight(
            topAdjustmentSp = 0.15.sp,
            bottomAdjustmentSp = (-0.90).sp,
        )
        // Both adjustments here are negative, unlike styleTextAbi1 and styleTextAbi3, which have a
        // positive top value.
        val styleTextAbi2 = Modifier.clipTextHeight(
            topAdjustmentSp = (-1.45).sp,
            bottomAdjustmentSp = (-1.25).sp,
        )
        val styleTextAbi3 = Modifier.clipTextHeight(
            topAdjustmentSp = 0.50.sp,
            bottomAdjustmentSp = (-0.50).sp,
        )
        val styleTextAbi4 = Modifier.clipTextHeight(
            topAdjustmentSp = (-0.5).sp,
            bottomAdjustmentSp = (-0.75).sp,
        )

        // Heading styles override the base weight with Bold, so they render from the
        // sg_roobert_bold font entry.
        val styleHeading1 = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.heading_1_text_size)),
            letterSpacing = 0.sp,
            lineHeight = 44.sp,
            fontWeight = FontWeight.Bold,
        )
        // At 6 sp, this is the largest top adjustment passed to clipTextHeight in this object.
        val styleHeading1Modifier = Modifier.clipTextHeight(
            topAdjustmentSp = 6.sp,
            bottomAdjustmentSp = (-0.5).sp,
        )

        // Heading 2 and heading 4 both use 0.5 sp letter spacing. Heading 1 uses none.
        val styleHeading2 = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.heading_2_text_size)),
            letterSpacing = 0.5.sp,
            lineHeight = 37.sp,
            fontWeight = FontWeight.Bold,
        )
        // Headings 2 to 4 share a bottom adjustment of -1 sp, while heading 1 uses -0.5 sp.
        val styleHeading2Modifier = Modifier.clipTextHeight(
            topAdjustmentSp = 1.sp,
            bottomAdjustmentSp = (-1).sp,
        )

        val styleHeading3 = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.heading_3_text_size)),
            letterSpacing = 0.35.sp,
            lineHeight = 29.sp,
            fontWeight = FontWeight.Bold,
        )
        val styleHeading3Modifier = Modifier.clipTextHeight(
            topAdjustmentSp = 0.75.sp,
            bottomAdjustmentSp = (-1).sp,
        )

        val styleHeading4 = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.heading_4_text_size)),
            letterSpacing = 0.5.sp,
            lineHeight = 24.5.sp,
            fontWeight = FontWeight.Bold,
        )
        val styleHeading4Modifier = Modifier.clipTextHeight(
            topAdjustmentSp = 0.25.sp,
            bottomAdjustmentSp = (-1).sp,
        )

        // Keeps the base Normal weight, unlike the headings. It shares heading 3's 29 sp line
        // height.
        val styleFootSubtitle = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.subtitle_text_size)),
            letterSpacing = 0.20.sp,
            lineHeight = 29.sp,
        )
        val styleFootSubtitleModifier = Modifier.clipTextHeight(
            topAdjustmentSp = (-0.25).sp,
            bottomAdjustmentSp = (-1.25).sp,
        )

        // Matches the body 3 and 4 spacing and line height, but takes its size from
        // terms_text_size.
        val styleFootTerms = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.terms_text_size)),
            letterSpacing = 0.40.sp,
            lineHeight = 20.5.sp,
        )
        // Paired with styleFootTerms in the terms entry.
        val styleFootnoteModifier = Modifier.clipTextHeight(
            topAdjustmentSp = (-1).sp,
            bottomAdjustmentSp = (-1.5).sp,
        )

        // Bold, with the widest letter spacing in this object (1.1 sp). The TextStyle itself does
        // not change letter case. Upper case is requested separately through Casing.Upper in the
        // Typestyle built for the uppercase entry.
        val styleCaption1Uppercase = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.uppercase_text_size)),
            letterSpacing = 1.1.sp,
            lineHeight = 16.25.sp,
            fontWeight = FontWeight.Bold,
        )
        val styleCaptionUppercaseModifier = Modifier.clipTextHeight(
            topAdjustmentSp = 0.75.sp,
            bottomAdjustmentSp = (-0.25).sp,
        )

        // SemiBold selects the sg_roobert_semibold font entry from the base family.
        val styleDealScoreBadgeText = baseStyle.copy(
            fontSize = GalroTroTheme.toSp(dimensionResource(R.dimen.deal_score_number_text_size)),
            letterSpacing = 0.22.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Paired with styleDealScoreBadgeText in the dealScoreNumber entry.
        val styleDealScoreBadgeTextModifier = Modifier.clipTextHeight(
            topAdjustmentSp = (-0.85).sp,
            bottomAdjustmentSp = (-1).sp,
        )

        // Text styles come in pairs over one body size: textN keeps the Normal weight and
        // textNStrong is a SemiBold copy with the same clip modifier. For example, text2 and
        // text2Strong both use styleTextBody2 and styleTextAbi2.
        return DesignSystemTypography(
            heading1 = Typestyle(styleHeading1, modifier = styleHeading1Modifier),
            heading2 = Typestyle(styleHeading2, modifier = styleHeading2Modifier),
            heading3 = Typestyle(styleHeading3, modifier = styleHeading3Modifier),
            heading4 = Typestyle(styleHeading4, modifier = styleHeading4Modifier),

            text1 = Typestyle(styleTextBody1, modifier = styleTextAbi1),
            text1Strong = Typestyle(styleTextBody1.copy(fontWeight = FontWeight.SemiBold), modifier = styleTextAbi1),
            text2 = Typestyle(styleTextBody2, modifier = styleTextAbi2),
            text2Strong = Typestyle(styleTextBody2.copy(fontWeight = FontWeight.SemiBold), modifier = styleTextAbi2),
            text3 = Typestyle(styleTextBody3, modifier = styleTextAbi3),
            text3Strong = Typestyle(styleTextBody3.copy(fontWeight = FontWeight.SemiBold), modifier = styleTextAbi3),
            text4 = Typestyle(styleTextBody4, modifier = styleTextAbi4),
            text4Strong = Typestyle(styleTextBody4.copy(fontWeight = FontWeight.SemiBold), modifier = styleTextAbi4),

            subtitle = Typestyle(styleFootSubtitle, modifier = styleFootSubtitleModifier),
            terms = Typestyle(styleFootTerms, modifier = styleFootnoteModifier),
            uppercase = Typestyle(styleCaption1Uppercase, casing = Casing.Upper, modifier = styleCaptionUppercaseModifier),
            dealScoreNumber = Typestyle(styleDealScoreBadgeText, modifier = styleDealScoreBadgeTextModifier),
        )
    }
}
