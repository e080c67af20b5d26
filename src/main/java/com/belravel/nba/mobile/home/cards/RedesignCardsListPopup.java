package com.belravel.nba.mobile.home.cards;

import java.util.ArrayList;

/**
 * Opens the popup in which the user edits what a card shows: all the items, the ones chosen now,
 * the card's colours, the card's position (to refresh it) and whether it is the F6B variant.
 */
public interface RedesignCardsListPopup {
    void showEditCategoriesPopup(ArrayList<?> allItems, ArrayList<?> selectedItems, int borderColor, int backgroundColor,
                                 int tintColor, int primaryTextColor, int secondaryTextColor, int secondaryTintColor,
                                 int tertiaryTintColor, int tertiaryTextColor, int cardPosition, boolean isF6B);
}
