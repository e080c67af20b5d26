package com.galrotro.android.dayofevent.widgets.spotify.compose

import com.galrotro.android.dayofevent.widgets.spotify.R

/**
 * The preview player's state as the play/pause button shows it: [msCompletedAmount] of the preview
 * played and [msLeftInProgress] still to play.
 */
data class PlayPause(
    val state: State,
    val msCompletedAmount: Int = 0,
    val msLeftInProgress: Int = 0,
) {
    enum class State {
        /** Nothing played yet. */
        INITIAL,
        /** Back to the start after a preview was played. */
        INITIAL_RECYCLED,
        PAUSED,
        PLAYING,
        /** The ring runs back to empty, after the preview ended or was restarted. */
        REWIND_TO_START;

        companion object {
            fun getIconResId(state: State): Int =
                if (state == PLAYING) R.drawable.sg_ic_spotify_pause else R.drawable.sg_ic_spotify_play

            /** What a tap on the button asks for; none while the ring rewinds. */
            fun getOnClickState(state: State): State? = when (state) {
                INITIAL, INITIAL_RECYCLED, PAUSED -> PLAYING
                PLAYING -> PAUSED
                REWIND_TO_START -> null
            }

            /** What the ring reaching its end means: a played preview rewinds, a rewound one starts over. */
            fun getAnimationCallbackState(state: State): State? = when (state) {
                PLAYING -> REWIND_TO_START
                REWIND_TO_START -> INITIAL_RECYCLED
                else -> null
            }

            fun shouldRunAnimation(state: State): Boolean = state == PLAYING || state == REWIND_TO_START
        }
    }
}

enum class PlayButtonDirection { LEFT, RIGHT }
