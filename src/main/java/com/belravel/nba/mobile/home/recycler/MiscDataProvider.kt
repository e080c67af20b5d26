package com.belravel.nba.mobile.home.recycler

/** What the cards' host adds to the cards' requests: query parameters for the web cards' pages. */
interface MiscDataProvider {
    val injectedParameters: Map<String, String>?
}
