package com.belravel.nba.mobile.media

import com.belravel.common.android.model.MediaItem

/** The options button of a media row was tapped. */
data class MediaOptionClickEvent(val mediaItem: MediaItem)
