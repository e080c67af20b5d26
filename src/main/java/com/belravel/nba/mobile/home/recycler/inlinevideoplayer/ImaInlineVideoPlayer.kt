package com.belravel.nba.mobile.home.recycler.inlinevideoplayer

import com.belravel.nba.mobile.video.ima.ImaVideoView

/** The video that a home media card plays in place; one at a time. */
object ImaInlineVideoPlayer {
    private var videoView: ImaVideoView? = null

    fun isPlaying(): Boolean = videoView?.isPlaying() == true

    fun stopVideoPlayBackAndReleaseResources(removeView: Boolean) {
        videoView?.let { view ->
            view.release()
            if (removeView) (view.parent as? android.view.ViewGroup)?.removeView(view)
        }
        videoView = null
    }
}
