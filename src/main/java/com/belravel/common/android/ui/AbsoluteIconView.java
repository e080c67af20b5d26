/*
 * Keeps two lists in step by index, one holding drawables and one holding fractional places. Each
 * add or clear redraws, and onDraw places icons at their intrinsic size.
 */
package com.belravel.common.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Icons drawn at given places of the view, as fractions of its width ({@code x}) and height ({@code y}), centred there. */
public class AbsoluteIconView extends View {
    private final List<Drawable> icons = new ArrayList<>();
    private final List<float[]> places = new ArrayList<>();

    public AbsoluteIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearIcons() {
        icons.clear();
        places.clear();
        invalidate();
    }

    public void addIcon(int drawableRes, float x, float y) {
        icons.add(ContextCompat.getDrawable(getContext(), drawableRes));
        places.add(new float[]{x, y});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < icons.size(); i++) {
            Drawable icon = icons.get(i);
            // Centres the icon on its place. For example, x 0.5 on a width of 200 with an icon 40
            // wide gives a left edge of 80 and bounds from 80 to 120.
            int left = Math.round(places.get(i)[0] * getWidth() - icon.getIntrinsicWidth() / 2f);
            int top = Math.round(places.get(i)[1] * getHeight() - icon.getIntrinsicHeight() / 2f);
            icon.setBounds(left, top, left + icon.getIntrinsicWidth(), top + icon.getIntrinsicHeight());
            icon.draw(canvas);
        }
    }
}
