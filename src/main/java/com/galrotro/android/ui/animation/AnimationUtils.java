package com.galrotro.android.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Opens and closes views by animating their height.
 */
public final class AnimationUtils {

    private static final long DURATION_MS = 200;

    public interface HeightCallback {
        void onAnimationEnd();
    }

    private AnimationUtils() {
    }

    /**
     * Shows the view and grows it from 0 to the height its content needs at the given width, then
     * lets it wrap its content again.
     */
    public static void animateExpandHeight(View view, int width, @Nullable HeightCallback callback) {
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        animateHeight(view, 0, view.getMeasuredHeight(), View.VISIBLE, callback);
    }

    /**
     * Shrinks the view from its height to 0, then hides it (GONE).
     */
    public static void animateCollapseHeight(View view, @Nullable HeightCallback callback) {
        animateHeight(view, view.getHeight(), 0, View.GONE, callback);
    }

    private static void animateHeight(View view, int from, int to, int endVisibility, @Nullable HeightCallback callback) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = from;
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
                view.setVisibility(endVisibility);
                if (callback != null) callback.onAnimationEnd();
            }
        });
        animator.start();
    }

    /** The value {@code fraction} of the way from {@code from} to {@code to}. */
    public static double lerp(double from, double to, float fraction) {
        return from + (to - from) * fraction;
    }
}
