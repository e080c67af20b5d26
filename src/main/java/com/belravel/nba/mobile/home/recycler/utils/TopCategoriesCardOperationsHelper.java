package com.belravel.nba.mobile.home.recycler.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * The top-categories cards' store: the categories each account chose (kept in SharedPreferences
 * under the account id) and whether the first selection was reported.
 */
public class TopCategoriesCardOperationsHelper {
    private static final String TOP_CATEGORIES_PREFERENCE = "Top Categories Preference";
    private static final String KEY_DEFAULT_CATEGORIES_REPORTED = "default categories reported";

    private final Context context;

    public TopCategoriesCardOperationsHelper(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context == null ? null : context.getSharedPreferences(TOP_CATEGORIES_PREFERENCE, Context.MODE_PRIVATE);
    }

    /** The account's chosen categories, in their order; empty when it chose none. */
    public ArrayList<TopCategoriesCardItem> getCachedUserSelectedCategories() {
        SharedPreferences preferences = preferences();
        String cached = preferences == null ? null : preferences.getString(BelravelAccountManager.getYinzId(), null);
        if (cached == null) return new ArrayList<>();
        try {
            ArrayList<TopCategoriesCardItem> categories = new Gson().fromJson(cached, new TypeToken<ArrayList<TopCategoriesCardItem>>() {}.getType());
            return categories == null ? new ArrayList<>() : categories;
        } catch (RuntimeException e) {
            DLog.e("Error reading cached user selected categories", e);
            return new ArrayList<>();
        }
    }

    public void cacheUserSelectedCategories(ArrayList<TopCategoriesCardItem> categories) {
        SharedPreferences preferences = preferences();
        if (preferences != null)
            preferences.edit().putString(BelravelAccountManager.getYinzId(), new Gson().toJson(categories)).apply();
    }

    /** The first {@code n} categories: the ones shown until the user chooses. */
    public ArrayList<TopCategoriesCardItem> getDefaultNCategories(ArrayList<TopCategoriesCardItem> categories, int n) {
        return new ArrayList<>(categories.subList(0, Math.min(n, categories.size())));
    }

    public boolean defaultCategoriesReported() {
        SharedPreferences preferences = preferences();
        return preferences != null && preferences.getBoolean(KEY_DEFAULT_CATEGORIES_REPORTED, false);
    }

    public void setDefaultCategoriesReported(boolean reported) {
        SharedPreferences preferences = preferences();
        if (preferences != null) preferences.edit().putBoolean(KEY_DEFAULT_CATEGORIES_REPORTED, reported).apply();
    }

    /** The categories by id, in the list's order. */
    public Map<String, TopCategoriesCardItem> constructMapFromList(ArrayList<TopCategoriesCardItem> categories) {
        Map<String, TopCategoriesCardItem> map = new LinkedHashMap<>();
        for (TopCategoriesCardItem category : categories) map.put(category.getId(), category);
        return map;
    }

    /** Whether both lists hold the same items in any order, {@code same} telling when two items are the same. */
    public <T> boolean areEqual(List<T> list1, List<T> list2, Function2<? super T, ? super T, Boolean> same) {
        if (list1.size() != list2.size()) return false;
        for (T item1 : list1) {
            boolean found = false;
            for (T item2 : list2) found = found || same.invoke(item1, item2);
            if (!found) return false;
        }
        return true;
    }
}
