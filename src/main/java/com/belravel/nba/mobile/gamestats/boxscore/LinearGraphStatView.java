package com.belravel.nba.mobile.gamestats.boxscore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat;

/**
 * One stat of two teams as a graph row: the stat's name between the teams' values, over a bar split
 * between the teams by their values, the left team's part in its colour and the right's in its own.
 */
public class LinearGraphStatView extends LinearLayout {

    /** How the stat is read: a box-score stat, away team on the left, home team on the right. */
    public enum Type { BOX_SCORE }

    private int leftColor;
    private int rightColor;

    public LinearGraphStatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(padding * 2, padding, padding * 2, padding);
    }

    public void setColors(int leftColor, int rightColor) {
        this.leftColor = leftColor;
        this.rightColor = rightColor;
    }

    public void setValue(BoxScoreStat stat, Type type) {
        removeAllViews();
        LinearLayout labels = new LinearLayout(getContext());
        labels.addView(label(stat.awayValue, Gravity.START), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        labels.addView(label(stat.name, Gravity.CENTER_HORIZONTAL), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        labels.addView(label(stat.homeValue, Gravity.END), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(labels);

        float left = number(stat.awayValue), right = number(stat.homeValue);
        if (left + right == 0) left = right = 1;
        LinearLayout bar = new LinearLayout(getContext());
        int height = Math.round(6 * getResources().getDisplayMetrics().density);
        bar.addView(part(leftColor), new LayoutParams(0, height, left));
        bar.addView(part(rightColor), new LayoutParams(0, height, right));
        addView(bar);
    }

    private TextView label(String text, int gravity) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setGravity(gravity);
        return label;
    }

    private View part(int color) {
        View part = new View(getContext());
        part.setBackgroundColor(color);
        return part;
    }

    /** A stat value as a number; one that isn't counts as none. */
    private static float number(String value) {
        try {
            return Math.max(0, Float.parseFloat(value.trim()));
        } catch (RuntimeException notANumber) {
            return 0;
        }
    }
}
