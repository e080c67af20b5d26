package com.belravel.nba.mobile.home;

/** The home of card-style apps. */
public class NBAHomeActivity extends HomeActivity {
}
