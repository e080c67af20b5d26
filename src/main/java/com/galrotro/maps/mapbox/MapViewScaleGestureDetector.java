/*
 * Turns a stream of MotionEvents into scale begin, scale and end callbacks. Normally the scale
 * comes from how far several pointers spread around their average position. While the stylus
 * primary button is held, it instead comes from the pointer's vertical distance to where the press
 * started. onTouchEvent stores the current and previous spans and the anchored-mode state on each
 * event. getScaleFactor reads those stored values, so it reflects the event being dispatched when
 * a listener calls it from a callback.
 */
package com.galrotro.maps.mapbox;

import android.view.MotionEvent;

public class MapViewScaleGestureDetector {
    private final OnScaleGestureListener mListener;

    private float mCurrSpan;
    private float mPrevSpan;
    private float mInitialSpan;
    private boolean mInProgress;
    /**
     * The constructor fixes both thresholds at zero. A scale therefore begins on any change in
     * span and never ends for being too small.
     */
    private final int mSpanSlop;
    private final int mMinSpan;

    private float mAnchoredScaleStartX;
    private float mAnchoredScaleStartY;
    /**
     * This flag is true when the latest anchored event lay above the starting Y. getScaleFactor
     * uses it to decide whether to grow or shrink.
     */
    private boolean mEventBeforeOrAboveStartingGestureEvent;
    private int mAnchoredScaleMode;
    private static final int ANCHORED_SCALE_MODE_NONE = 0;
    private static final int ANCHORED_SCALE_MODE_STYLUS = 2;
    private static final float SCALE_FACTOR = 0.5f;

    public MapViewScaleGestureDetector(OnScaleGestureListener listener) {
        mAnchoredScaleMode = ANCHORED_SCALE_MODE_NONE;
        mListener = listener;
        mSpanSlop = 0;
        mMinSpan = 0;
    }

    /**
     * Accepts MotionEvents and dispatches events to a {@link OnScaleGestureListener} when appropriate.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int count = event.getPointerCount();

        final boolean isStylusButtonDown =
                (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;

        // A stylus scale ends as soon as the stylus button is released.
        final boolean anchoredScaleCancelled =
                mAnchoredScaleMode == ANCHORED_SCALE_MODE_STYLUS && !isStylusButtonDown;
        // A stream ends on up, on cancel, or when the stylus button is released during an anchored
        // scale.
        final boolean streamComplete = action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL || anchoredScaleCancelled;

        if (action == MotionEvent.ACTION_DOWN || streamComplete) {
            // Reset any scale in progress with the listener.
            // If it's an ACTION_DOWN we're beginning a new event stream.
            if (mInProgress) {
                mListener.onScaleEnd(this);
                mInProgress = false;
                mInitialSpan = 0;
                mAnchoredScaleMode = ANCHORED_SCALE_MODE_NONE;
            } else if (inAnchoredScaleMode() && streamComplete) {
                mInProgress = false;
                mInitialSpan = 0;
                mAnchoredScaleMode = ANCHORED_SCALE_MODE_NONE;
            }

            // A finished stream returns here, while ACTION_DOWN falls through to measure the new
            // stream.
            if (streamComplete) {
                return true;
            }
        }

        // Pressing the button with no scale running starts an anchored scale. That press point
        // becomes the fixed focal point for the rest of the stream.
        if (!mInProgress && !inAnchoredScaleMode() && isStylusButtonDown) {
            // Start of a button scale gesture. Record the initial location.
            mAnchoredScaleMode = ANCHORED_SCALE_MODE_STYLUS;
            mInitialSpan = 0;
            mAnchoredScaleStartX = event.getX();
            mAnchoredScaleStartY = event.getY();
        }

        final boolean configChange = action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_POINTER_DOWN;

        final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        // On ACTION_POINTER_UP the lifting pointer is still in the event. It is skipped, and div
        // counts one pointer fewer.
        final int skipIndex = pointerUp ? event.getActionIndex() : -1;

        // Determine focal point
        float sumX = 0, sumY = 0;
        final int div = pointerUp ? count - 1 : count;
        final float spanX;
        final float spanY;
        if (inAnchoredScaleMode()) {
            // In anchored scale mode, the focal pt is always where the button down gesture started
            spanX = mAnchoredScaleStartX;
            spanY = mAnchoredScaleStartY;
            if (event.getY() < spanY) {
                mEventBeforeOrAboveStartingGestureEvent = true;
            } else {
                mEventBeforeOrAboveStartingGestureEvent = false;
            }
        } else {
            for (int i = 0; i < count; i++) {
                if (skipIndex == i) continue;
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
            spanY = sumY / div;
            spanX = sumX / div;
        }

        // Determine average deviation from focal point
        float devSumX = 0, devSumY = 0;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            devSumX += Math.abs(event.getX(i) - spanX);
            devSumY += Math.abs(event.getY(i) - spanY);
        }
        // For example, pointers at (0,0) and (100,0) give a focal point of (50,0) and mean
        // deviations of 50 and 0. The span is then hypot(100, 0) = 100.
        final float devX = devSumX / div;
        final float devY = devSumY / div;
        final float spanX2 = devX * 2;
        final float spanY2 = devY * 2;

        // In anchored mode only the vertical span counts.
        final float spanRaw = inAnchoredScaleMode() ? spanY2 : (float) Math.hypot(spanX2, spanY2);

        final boolean wasInProgress = mInProgress;
        // Adding or lifting a pointer ends a normal scale. Because wasInProgress stays true, the
        // check below restarts the scale on this same event with spans reset to the new pointer
        // set, so the factor does not jump. Anchored scales skip this step.
        if (!inAnchoredScaleMode() && mInProgress && (spanRaw < mMinSpan || configChange)) {
            mListener.onScaleEnd(this);
            mInProgress = false;
            mInitialSpan = spanRaw;
        }
        if (configChange) {
            mPrevSpan = mCurrSpan = spanRaw;
            mInitialSpan = spanRaw;
        }

        final int minSpan = inAnchoredScaleMode() ? mSpanSlop : mMinSpan;
        if (!mInProgress && spanRaw >= minSpan &&
                (wasInProgress || Math.abs(spanRaw - mInitialSpan) > mSpanSlop)) {

            mPrevSpan = mCurrSpan = spanRaw;

            // The listener can refuse the scale by returning false. Only ACTION_DOWN, a pointer
            // change, or a later span change can then retry.
            mInProgress = mListener.onScaleBegin(this);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            mCurrSpan = spanRaw;
            // If onScale returns false, mPrevSpan keeps its old value, so the next factor is
            // measured from the last accepted span.
            boolean updatePrev = true;

            if (mInProgress) {
                updatePrev = mListener.onScale(this);
            }
            if (updatePrev) {
                mPrevSpan = mCurrSpan;
            }
        }
        return true;
    }

    private boolean inAnchoredScaleMode() {
        return mAnchoredScaleMode != ANCHORED_SCALE_MODE_NONE;
    }

    /**
     * Return the scaling factor from the previous scale event to the current one.
     *
     * @return The current scaling factor.
     */
    public float getScaleFactor() {
        if (inAnchoredScaleMode()) {
            // The direction of the drag relative to the starting point decides whether to grow or shrink.
            final boolean scaleUp = mEventBeforeOrAboveStartingGestureEvent &&
                    (mCurrSpan < mPrevSpan) || (!mEventBeforeOrAboveStartingGestureEvent
                    && (mCurrSpan > mPrevSpan));
            // For example, going from a previous span of 100 to a current span of 80 gives
            // spanDiff 0.1. The factor is 1.1 when the pointer is above the start and 0.9 when it
            // is not.
            float spanDiff = Math.abs(1 - (mCurrSpan / mPrevSpan)) * SCALE_FACTOR;

            return mPrevSpan <= 0 ? 1 : scaleUp ? (1 + spanDiff) : (1 - spanDiff);
        }
        // For example, spans of 120 over 100 give 1.2. A previous span that is not positive gives
        // 1.
        return mPrevSpan > 0 ? mCurrSpan / mPrevSpan : 1;
    }

    /**
     * Default listener that accepts every begin and ignores scale events. Because onScale returns
     * false, the previous span stays where the scale began.
     */
    public static class OnScaleGestureListener {
        public boolean onScale(MapViewScaleGestureDetector detector) {
            return false;
        }

        public boolean onScaleBegin(MapViewScaleGestureDetector detector) {
            return true;
        }

        public void onScaleEnd(MapViewScaleGestureDetector detector) {
            // no-op
        }

    }
}
