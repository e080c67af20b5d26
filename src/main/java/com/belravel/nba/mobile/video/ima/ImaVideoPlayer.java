package com.belravel.nba.mobile.video.ima;

/** What a player with a preroll tells its screen: the ad is over, the content is over. */
public interface ImaVideoPlayer {

    interface OnContentCompleteListener {
        void onContentComplete();
    }

    interface OnAdCompleteListener {
        void onAdComplete();
    }
}
