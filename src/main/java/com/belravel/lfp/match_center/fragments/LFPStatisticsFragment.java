/*
 * Builds a match's statistics page. createFragment stores the event id in the arguments, and
 * onCreateView inflates the layout and queues the box score download on a background thread. The
 * result is posted back to the view, where show either leaves the empty message or hides it and
 * adds one graph row per stat. Destroying the fragment calls shutdownNow, which interrupts a
 * download still running and drops any still queued.
 */
package com.belravel.lfp.match_center.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.gamestats.boxscore.LinearGraphStatView;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStatList;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A match's statistics page: the match's box score from the content server's boxscore/{id}.json,
 * its two teams over one graph row a stat (away left, home right, in the teams' colours).
 */
public class LFPStatisticsFragment extends Fragment {
    private static final String ARG_EVENT_ID = "event id";

    /**
     * One thread per fragment, so a second onCreateView queues its load behind the first instead
     * of running alongside it.
     */
    private final ExecutorService load = Executors.newSingleThreadExecutor();

    public static LFPStatisticsFragment createFragment(String eventId) {
        LFPStatisticsFragment fragment = new LFPStatisticsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        // requireArguments throws if the fragment has no arguments; createFragment always sets
        // them.
        String eventId = requireArguments().getString(ARG_EVENT_ID);
        // With a base ending in a slash, event id 123 gives <base>boxscore/123.json.
        String url = Config.BASE_URL + "boxscore/" + eventId + ".json";
        load.execute(() -> {
            BoxScoreData boxScore = null;
            try {
                // Any network or parse failure is logged and leaves boxScore null, which show
                // turns into the empty message.
                boxScore = new Gson().fromJson(ConnectionFactory.get(url), BoxScoreData.class);
            } catch (Exception e) {
                DLog.e("Match statistics not loaded from " + url, e);
            }
            // An effectively final copy, since the lambda below cannot capture the reassigned
            // boxScore.
            BoxScoreData loaded = boxScore;
            // view.post runs show on the main thread, where views may be changed.
            view.post(() -> show(view, eventId, loaded));
        });
        return view;
    }

    @Override
    public void onDestroy() {
        load.shutdownNow();
        super.onDestroy();
    }

    private void show(View view, String eventId, BoxScoreData boxScore) {
        TextView empty = view.findViewById(R.id.statistics_empty);
        // A null box score and one with no sections both keep the empty text, filled in with the
        // event id.
        if (boxScore == null || boxScore.statsSections.isEmpty()) {
            empty.setText(view.getContext().getString(R.string.match_statistics_none, eventId));
            return;
        }
        empty.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.statistics_away_team)).setText(boxScore.awayTeam.name);
        ((TextView) view.findViewById(R.id.statistics_home_team)).setText(boxScore.homeTeam.name);
        // Each team's primary colour comes from its tri-code and is applied to every graph row.
        int awayColor = LogoFactory.primaryColorIntForTriCode(boxScore.awayTeam.triCode);
        int homeColor = LogoFactory.primaryColorIntForTriCode(boxScore.homeTeam.triCode);
        LinearLayout stats = view.findViewById(R.id.statistics);
        // Rows follow section order, then stat order within each section, all in one layout.
        for (BoxScoreStatList section : boxScore.statsSections) {
            for (BoxScoreStat stat : section.stats) {
                LinearGraphStatView statView = new LinearGraphStatView(view.getContext());
                statView.setColors(awayColor, homeColor);
                statView.setValue(stat, LinearGraphStatView.Type.BOX_SCORE);
                stats.addView(statView);
            }
        }
    }
}
