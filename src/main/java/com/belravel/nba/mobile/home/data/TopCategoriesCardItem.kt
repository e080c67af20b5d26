package com.belravel.nba.mobile.home.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One category of the top-categories cards: its title, icon and the in-app URL it opens. */
@Parcelize
data class TopCategoriesCardItem(
    val id: String = "",
    val title: String = "",
    val imageURL: String? = null,
    val url: String? = null
) : Parcelable
