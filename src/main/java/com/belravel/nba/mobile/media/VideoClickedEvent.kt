package com.belravel.nba.mobile.media

import com.belravel.common.android.model.MediaItem

/** A row of the video queue was tapped: play its item, at its place in the queue. */
data class VideoClickedEvent(val mediaItem: MediaItem, val position: Int)
