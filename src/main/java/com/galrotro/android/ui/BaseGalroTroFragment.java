package com.galrotro.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrotro.android.contract.Logger;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The base of the SDK's screens: the SDK's log, and a plain column of lines that a screen shows
 * its data in. What a screen subscribes to while its view stands goes in {@link #disposables}.
 */
public abstract class BaseGalroTroFragment extends Fragment {
    @Inject protected Logger logger;

    protected final CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayout lines;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(requireContext());
        lines = new LinearLayout(requireContext());
        lines.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.galrotro_screen_padding);
        lines.setPadding(padding, padding, padding, padding);
        scroll.addView(lines);
        return scroll;
    }

    /** Adds a line of text to the screen. */
    protected TextView addLine(CharSequence text) {
        return addLine(text, null);
    }

    /** Adds a line of text that does {@code onClick} when tapped. */
    protected TextView addLine(CharSequence text, @Nullable View.OnClickListener onClick) {
        TextView line = new TextView(requireContext());
        line.setText(text);
        line.setTextAppearance(onClick == null ? android.R.style.TextAppearance_Material_Body1 : android.R.style.TextAppearance_Material_Subhead);
        int padding = getResources().getDimensionPixelSize(R.dimen.galrotro_line_padding);
        line.setPadding(0, padding, 0, padding);
        if (onClick != null) line.setOnClickListener(onClick);
        lines.addView(line);
        return line;
    }

    /** Adds a view under the lines. */
    protected void addToScreen(View view) {
        lines.addView(view);
    }

    protected void clearLines() {
        lines.removeAllViews();
    }

    /** Logs a failed load and tells the user. */
    protected void showError(String tag, Throwable error) {
        logger.e(tag, "load failed", error);
        if (lines != null) addLine(getString(R.string.galrotro_load_failed));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
