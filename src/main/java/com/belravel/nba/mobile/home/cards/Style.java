package com.belravel.nba.mobile.home.cards;

import android.content.Context;

import com.belravel.common.android.ui.UiUtils;
import com.belravel.mls.skc.R;

/**
 * How a card looks: its template (which view shows it, e.g. "F6"), its colours as hex text (the
 * app's card colours where one is missing), corner radius, sponsor logo and font.
 */
public class Style {
    public String template;

    public String cardBGColor;
    public String cardBorderColor;
    public String cardPrimaryTextColor;
    public String cardSecondaryTextColor;
    public String cardThirdTextColor;
    public String cardPrimaryTintColor;
    public String cardSecondaryTintColor;
    public String cardTertiaryTintColor;
    public String cardPrimaryTintTextColor;

    /** Corner radius in dp. */
    public int borderRadius = 8;
    public String sponsorLogoUrl;
    public boolean useCustomFont;
    /** Stats cards: the other team in its own colour, not the card's. */
    public boolean opposingTeamColorsEnabled;
    /** Stats cards: each team's value as its label text rather than its number. */
    public boolean showStatTextLabel;
    /** Media cards: a video, or an audio item, plays in the card when its image is tapped. */
    public boolean inlineVideoEnabled;
    public boolean inlineAudioEnabled;

    public int getCardBGColor(Context context) {
        return UiUtils.colorFromHex(context, cardBGColor, R.color.card_bg);
    }

    public int getCardBorderColor(Context context) {
        return UiUtils.colorFromHex(context, cardBorderColor, R.color.card_border);
    }

    public int getCardPrimaryTextColor(Context context) {
        return UiUtils.colorFromHex(context, cardPrimaryTextColor, R.color.card_primary_text);
    }

    public int getCardSecondaryTextColor(Context context) {
        return UiUtils.colorFromHex(context, cardSecondaryTextColor, R.color.card_secondary_text);
    }

    public int getCardThirdTextColor(Context context) {
        return UiUtils.colorFromHex(context, cardThirdTextColor, R.color.card_third_text);
    }

    public int getCardPrimaryTintColor(Context context) {
        return UiUtils.colorFromHex(context, cardPrimaryTintColor, R.color.card_primary_tint);
    }

    public int getCardSecondaryTintColor(Context context) {
        return UiUtils.colorFromHex(context, cardSecondaryTintColor, R.color.card_secondary_tint);
    }

    public int getCardTertiaryTintColor(Context context) {
        return UiUtils.colorFromHex(context, cardTertiaryTintColor, R.color.card_tertiary_tint);
    }

    public int getCardPrimaryTintTextColor(Context context) {
        return UiUtils.colorFromHex(context, cardPrimaryTintTextColor, R.color.card_primary_tint_text);
    }
}
