/*
 * Stores favorited ids as a Gson JSON string in private SharedPreferences, under the key returned
 * by BelravelAccountManager.getYinzId(), and reads them back as an ArrayList<String>. The cache
 * method serializes any ArrayList, while the read method decodes the stored string as strings.
 * areEqual compares two lists after sorting both with a caller-supplied comparator.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import java.util.Collections

/**
 * Helper class for persisting user selected roster list favorites
 */
class RosterListFavoritingHelper(val context: Context?) {
    private val ROSTER_LIST_FAVORITES_PREFERENCE = "Roster List Favorites Preference"

    /**
     * Retrieves the previously cached user selected player ids.
     *
     * @return The list of previously cached player ids,
     * or a new ArrayList instance if none exist or reading fails.
     */
    fun getCachedUserSelectedPlayerIds(): ArrayList<String> {
        // This list is returned unchanged whenever reading or parsing fails, so callers get an
        // empty list rather than null.
        var selectedCategories: ArrayList<String> = ArrayList()

        try {
            val preferences = context?.getSharedPreferences(
                ROSTER_LIST_FAVORITES_PREFERENCE, Context.MODE_PRIVATE
            )

            // A null context and a missing entry both become "", which the blank check below
            // treats as no cache.
            val cachedSelectedCategory: String =
                preferences?.getString(BelravelAccountManager.getYinzId(), "") ?: ""

            if (cachedSelectedCategory.isBlank()) {
                // The throw only routes control to the catch, which logs it and returns the empty
                // list.
                throw IllegalStateException("Unable to find context for reading from SharedPreferences")
            }

            val type = object : TypeToken<ArrayList<String>>() {}.type

            selectedCategories = Gson().fromJson(cachedSelectedCategory, type)
        } catch (e: Exception) {
            e.printStackTrace()
            DLog.e("Error reading cached user selected categories", e)
        }

        return selectedCategories
    }

    /**
     * Caches user selected categories to [SharedPreferences].
     */
    fun cacheUserSelectedCategories(categories: ArrayList<*>) {
        try {
            val cachedData: String = Gson().toJson(categories)

            val preferences = context?.getSharedPreferences(
                ROSTER_LIST_FAVORITES_PREFERENCE, Context.MODE_PRIVATE
            )

            // apply() writes in the background. A later write under the same key replaces the
            // earlier list.
            preferences?.edit()?.putString(BelravelAccountManager.getYinzId(), cachedData)?.apply()
        } catch (e: Exception) {
            DLog.e("Error caching user selected categories", e)
        }
    }

    /**
     * Both lists are sorted in place, so the caller's lists are reordered. For example, [b, a] and
     * [a, b] compare equal.
     */
    @Suppress("UNCHECKED_CAST")
    fun areEqual(
        list1: ArrayList<*>,
        list2: ArrayList<*>,
        operation: (Any?, Any?) -> Int
    ): Boolean {
        // Sort the categories in each list
        Collections.sort(list1 as MutableList<Any?>) { category1, category2 ->
            operation(category1, category2)
        }
        Collections.sort(list2 as MutableList<Any?>) { category1, category2 ->
            operation(category1, category2)
        }

        return list1 == list2
    }
}
