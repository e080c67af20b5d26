package com.belravel.common.android.ui.menu.side;

/** The app's navigation menu. */
public class ExpandableNavigationMenu {
    /** Whether the menu shows as a bottom bar. */
    public static boolean enableBottomNavBar = false;
}
