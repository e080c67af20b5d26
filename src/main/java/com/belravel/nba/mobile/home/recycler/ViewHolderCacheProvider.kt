package com.belravel.nba.mobile.home.recycler

import android.webkit.WebView

/** Keeps the web cards' WebViews by adapter position, so that a page loads once and survives recycling. */
interface ViewHolderCacheProvider {
    val webViewMap: MutableMap<Int, WebView>
}
