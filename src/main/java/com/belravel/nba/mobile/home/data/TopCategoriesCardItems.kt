package com.belravel.nba.mobile.home.data

/** The payload of a top-categories card: every category the user can choose from, defaults first. */
class TopCategoriesCardItems(val categories: ArrayList<TopCategoriesCardItem> = arrayListOf())
