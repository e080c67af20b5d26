package com.belravel.nba.mobile.media.filter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.media.filter.data.MediaFilter;
import com.belravel.nba.mobile.media.filter.data.Preset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The filter panel: each filter of the feed with its options to choose, a button that shows the
 * media of the choice, and a bar (shown on demand) that saves the choice as a named preset. One
 * instance serves the screen.
 */
public class FilterMediaPresetFragment extends Fragment {

    /** What the screen does for the panel: it keeps the chosen options and the user's presets. */
    public interface SearchVideoInterface {
        /** Shows the media of the chosen options; with time, the panel closes. */
        void search(boolean time);

        void filterDataAdd(String filter, String option);

        boolean filterDataContains(String filter, String option);

        void filterDataRemove(String filter, String option);

        void filterClear();

        CopyOnWriteArrayList<Preset> getPresets();

        /** Saves the chosen options under this name. */
        void addPreset(String name);
    }

    private static FilterMediaPresetFragment instance;

    private ArrayList<MediaFilter> filters = new ArrayList<>();
    private HashMap<String, LinkedList<String>> filterData = new HashMap<>();
    private boolean presetBarShown;

    /** The panel for these filters, its options checked as in filterData. */
    public static FilterMediaPresetFragment getInstance(ArrayList<MediaFilter> filters, HashMap<String, LinkedList<String>> filterData) {
        if (instance == null)
            instance = new FilterMediaPresetFragment();
        instance.filters = filters;
        instance.filterData = filterData;
        return instance;
    }

    public void hideShowPresetBar(boolean show) {
        presetBarShown = show;
        if (getView() != null)
            getView().findViewById(R.id.filter_media_preset_bar).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_media_preset, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SearchVideoInterface host = (SearchVideoInterface) getActivity();
        hideShowPresetBar(presetBarShown);
        showFilters(view);
        view.findViewById(R.id.filter_media_clear).setOnClickListener(v -> {
            host.filterClear();
            showFilters(view);
        });
        view.findViewById(R.id.filter_media_apply).setOnClickListener(v -> host.search(true));
        EditText name = view.findViewById(R.id.filter_media_preset_name);
        view.findViewById(R.id.filter_media_preset_save).setOnClickListener(v -> {
            if (name.getText().toString().trim().isEmpty())
                return;
            host.addPreset(name.getText().toString().trim());
            name.setText("");
        });
    }

    private void showFilters(View view) {
        SearchVideoInterface host = (SearchVideoInterface) getActivity();
        LinearLayout list = view.findViewById(R.id.filter_media_filters);
        list.removeAllViews();
        for (MediaFilter filter : filters) {
            TextView title = new TextView(getContext());
            title.setText(filter.name);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            list.addView(title);
            LinkedList<String> chosen = filterData.get(filter.name);
            for (String option : filter.options) {
                CheckBox box = new CheckBox(getContext());
                box.setText(option);
                box.setChecked(chosen != null && chosen.contains(option));
                box.setOnClickListener(v -> {
                    if (host.filterDataContains(filter.name, option))
                        host.filterDataRemove(filter.name, option);
                    else
                        host.filterDataAdd(filter.name, option);
                    box.setChecked(host.filterDataContains(filter.name, option));
                });
                list.addView(box);
            }
        }
    }
}
