/*
 * Holds everything it shows (chosen filters, summary, presets and media titles) in fields, so the
 * setters may be called before the view exists; onViewCreated then draws from those fields. search
 * turns the chosen filters into query parameters through the host activity, fetches the feed on a
 * new thread, collects the Title of each Item under Media, and posts the list back to the main
 * thread. A counter of searches drops the answers of every search but the newest. Preset buttons
 * hand their filters back to the host, which runs the search.
 */
package com.belravel.nba.mobile.media.filter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.media.filter.data.Preset;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The filter-media screen's main view: the chosen filters, the user's and the suggested presets,
 * and the media that the chosen filters find. The media come from the screen's feed, asked with
 * each chosen filter as its query parameter. One instance serves the screen.
 */
public class FilterMediaDisplayFragment extends Fragment {

    /** What the screen does for this view. */
    public interface VideoDisplayInterface {
        /** The query parameter of a filter's name, or "" for an unknown filter. */
        String getQueryParamForName(String name);

        /** Deletes the user's preset at this position. */
        void removePreset(int preset);
    }

    /**
     * The single instance from getInstance; its fields outlive the view, so a recreated view shows
     * the same state.
     */
    private static FilterMediaDisplayFragment instance;

    /**
     * Answers from the worker thread are posted here, so the views are only touched on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CopyOnWriteArrayList<Preset> userPresets = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Preset> suggestedPresets = new CopyOnWriteArrayList<>();
    /**
     * Null until the first setData; onViewCreated searches only once it is set.
     */
    private HashMap<String, LinkedList<String>> filterData;
    private String summary = "";
    private List<String> mediaTitles = new ArrayList<>();
    /**
     * Counts searches; each answer carries its own number and is shown only if it still equals
     * this.
     */
    private int searches;

    public static FilterMediaDisplayFragment getInstance() {
        if (instance == null)
            instance = new FilterMediaDisplayFragment();
        return instance;
    }

    /**
     * The list is replaced whole and redrawn; without a view it is drawn later in onViewCreated.
     */
    public void setUserPresets(CopyOnWriteArrayList<Preset> presets) {
        userPresets = presets;
        showPresets();
    }

    public void setSuggestedPresets(CopyOnWriteArrayList<Preset> presets) {
        suggestedPresets = presets;
        showPresets();
    }

    /** Shows the chosen filters' summary and searches the media for them. */
    public void setData(HashMap<String, LinkedList<String>> filterData, String summary) {
        this.filterData = filterData;
        this.summary = summary;
        // Without a view the search waits for onViewCreated.
        if (getView() != null)
            search();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_media_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Draws whatever the setters stored before the view existed.
        showPresets();
        showMedia();
        if (filterData != null)
            search();
    }

    /**
     * Needs the view and filterData, and an activity that is both a VideoDisplayInterface and a
     * FilterMediaActivity.
     */
    private void search() {
        ((TextView) getView().findViewById(R.id.filter_media_summary)).setText(summary);
        // E.g. filter "Team" chosen as A and B, with query parameter team, gives "?team=A%2CB";
        // filters come in the HashMap's order.
        StringBuilder query = new StringBuilder();
        VideoDisplayInterface host = (VideoDisplayInterface) getActivity();
        try {
            for (Map.Entry<String, LinkedList<String>> filter : filterData.entrySet()) {
                String parameter = host.getQueryParamForName(filter.getKey());
                // Filters the host does not know and filters with no chosen option are left out;
                // if none remain, the bare loading URL is asked.
                if (parameter.isEmpty() || filter.getValue().isEmpty())
                    continue;
                query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(parameter, "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.join(",", filter.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8, so this only turns the checked exception into an unchecked
            // one.
            throw new IllegalStateException(e);
        }
        String url = ((FilterMediaActivity) getActivity()).getLoadingUrl() + query;
        // E.g. searches 1 and 2 start; if 1 answers last, 1 is not 2 and its titles are dropped.
        int search = ++searches;
        new Thread(() -> {
            try {
                List<String> titles = new ArrayList<>();
                // The download and the parse both run on this thread, off the main thread.
                Node media = Node.parse(ConnectionFactory.get(url)).getChildWithName("Media");
                // A feed without a Media node shows no media.
                if (media != null)
                    for (Node item : media.getChildrenWithName("Item"))
                        titles.add(item.getAttributeWithName("Title"));
                mainHandler.post(() -> {
                    // Only the newest search's answer is shown.
                    if (search == searches) {
                        mediaTitles = titles;
                        showMedia();
                    }
                });
            } catch (Exception e) {
                // A failed search clears the results, again only if it is still the newest.
                DLog.e("Media search " + url + " failed", e);
                mainHandler.post(() -> {
                    if (search == searches) {
                        mediaTitles = new ArrayList<>();
                        showMedia();
                    }
                });
            }
        }).start();
    }

    private void showMedia() {
        if (getView() == null)
            return;
        LinearLayout results = getView().findViewById(R.id.filter_media_results);
        // Rows are rebuilt from scratch, so the earlier results never stay behind.
        results.removeAllViews();
        for (String title : mediaTitles) {
            TextView row = new TextView(getContext());
            row.setText(title);
            // Padding is in pixels.
            row.setPadding(0, 12, 0, 12);
            results.addView(row);
        }
    }

    private void showPresets() {
        if (getView() == null)
            return;
        LinearLayout user = getView().findViewById(R.id.filter_media_user_presets);
        user.removeAllViews();
        for (int i = 0; i < userPresets.size(); i++) {
            // The loop index is copied so that each long-press handler keeps its own position.
            int position = i;
            Button button = presetButton(userPresets.get(i), user);
            // A long press deletes the user's preset at its place in the list; the host is
            // expected to call setUserPresets with the new list.
            button.setOnLongClickListener(v -> {
                ((VideoDisplayInterface) getActivity()).removePreset(position);
                return true;
            });
        }
        LinearLayout suggested = getView().findViewById(R.id.filter_media_suggested_presets);
        suggested.removeAllViews();
        // Suggested presets can be chosen but have no long press to delete them.
        for (Preset preset : suggestedPresets)
            presetButton(preset, suggested);
    }

    /** A button that chooses the preset's filters and searches with them. */
    private Button presetButton(Preset preset, LinearLayout row) {
        Button button = new Button(getContext());
        button.setText(preset.name);
        button.setOnClickListener(v -> {
            FilterMediaPresetFragment.SearchVideoInterface host = (FilterMediaPresetFragment.SearchVideoInterface) getActivity();
            // Clearing first makes the preset replace the current choice rather than add to it.
            host.filterClear();
            for (Map.Entry<String, LinkedList<String>> filter : preset.filters.entrySet())
                for (String option : filter.getValue())
                    host.filterDataAdd(filter.getKey(), option);
            // False, so the host is not asked to close the panel.
            host.search(false);
        });
        row.addView(button);
        // Returned so that showPresets can add a long press to the user's preset buttons.
        return button;
    }
}
