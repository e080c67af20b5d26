package com.belravel.lfp.match_center.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belravel.mls.skc.R;

/** A match's statistics page. */
public class LFPStatisticsFragment extends Fragment {
    private static final String ARG_EVENT_ID = "event id";

    public static LFPStatisticsFragment createFragment(String eventId) {
        LFPStatisticsFragment fragment = new LFPStatisticsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_statistics, container, false);
        view.setText(getString(R.string.match_statistics, requireArguments().getString(ARG_EVENT_ID)));
        return view;
    }
}
