package com.belravel.nba.mobile.video.ima;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.util.DLog;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

/**
 * Plays a video with its preroll through the IMA SDK: play() requests the ad of the ad data's tag,
 * pauses the content while the SDK shows the ad in the ad container, and loads the content when the
 * ad is over or when there is none. Without play() (no preroll), the screen loads the content
 * itself. Either way, the content's end is passed on to the content-complete listener.
 */
public class ImaController implements AdEvent.AdEventListener, VideoPlayerInterface.PlayerCallback {
    private static final String TAG = "ImaController";

    /** False from a preroll request until its ad is over, skipped or failed. */
    public boolean adFinishedPlaying = true;
    /** Set when the ad was tapped, until the screen resumes. */
    public boolean adClickedAndNotResumed = false;

    private final Activity activity;
    private final VideoPlayerInterface contentPlayer;
    private final ViewGroup adContainer;
    private final boolean live;

    private AdsLoader adsLoader;
    private AdsManager adsManager;
    private String contentUrl;
    private String contentMimeType;
    private String adTagUrl;
    private String analyticsMajor;
    private String analyticsMinor;
    private ImaVideoPlayer.OnContentCompleteListener onContentCompleteListener;
    private ImaVideoPlayer.OnAdCompleteListener onAdCompleteListener;

    public ImaController(Activity activity, VideoPlayerInterface contentPlayer, ViewGroup adContainer, boolean live) {
        this.activity = activity;
        this.contentPlayer = contentPlayer;
        this.adContainer = adContainer;
        this.live = live;
        contentPlayer.addPlayerCallback(this);
    }

    public void setAnalyticsData(String major, String minor) {
        analyticsMajor = major;
        analyticsMinor = minor;
    }

    public void setOnContentCompleteListener(ImaVideoPlayer.OnContentCompleteListener listener) {
        onContentCompleteListener = listener;
    }

    public void setOnAdCompleteListener(ImaVideoPlayer.OnAdCompleteListener listener) {
        onAdCompleteListener = listener;
    }

    public void setContentVideo(String url, String mimeType) {
        contentUrl = url;
        contentMimeType = mimeType;
    }

    /**
     * The preroll's ad tag, with the ad unit, size and channel of the ad data added as the tag's
     * iu, sz and channel parameters where given.
     */
    public void setAdData(Bundle adData) {
        String tag = adData.getString("ad tag url");
        if (TextUtils.isEmpty(tag)) {
            adTagUrl = null;
            return;
        }
        Uri.Builder builder = Uri.parse(tag).buildUpon();
        putIfGiven(builder, "iu", adData.getString("ad unit id"));
        putIfGiven(builder, "sz", adData.getString("ad size"));
        putIfGiven(builder, "channel", adData.getString("channel"));
        adTagUrl = builder.build().toString();
    }

    private static void putIfGiven(Uri.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) builder.appendQueryParameter(name, value);
    }

    /** Requests the preroll and plays it, then the content; with no ad tag, the content at once. */
    public void play() {
        if (adTagUrl == null) {
            playContent();
            return;
        }
        adFinishedPlaying = false;
        ImaSdkFactory sdk = ImaSdkFactory.getInstance();
        AdDisplayContainer display = sdk.createAdDisplayContainer();
        display.setAdContainer(adContainer);
        adsLoader = sdk.createAdsLoader(activity, sdk.createImaSdkSettings(), display);
        adsLoader.addAdErrorListener(event -> {
            DLog.v(TAG, "No preroll: " + event.getError().getMessage());
            adFinishedPlaying = true;
            playContent();
        });
        adsLoader.addAdsLoadedListener(event -> {
            adsManager = event.getAdsManager();
            adsManager.addAdEventListener(this);
            adsManager.init();
        });
        AdsRequest request = sdk.createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        adsLoader.requestAds(request);
    }

    @Override
    public void onAdEvent(AdEvent event) {
        switch (event.getType()) {
            case LOADED:
                adsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                contentPlayer.pause();
                break;
            case STARTED:
                registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_IMP);
                break;
            case CLICKED:
                adClickedAndNotResumed = true;
                registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_CLICK);
                break;
            case COMPLETED:
                registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_100);
                break;
            case CONTENT_RESUME_REQUESTED:
                adFinishedPlaying = true;
                if (onAdCompleteListener != null) onAdCompleteListener.onAdComplete();
                playContent();
                break;
            case ALL_ADS_COMPLETED:
                adsManager.destroy();
                adsManager = null;
                break;
        }
    }

    private void playContent() {
        contentPlayer.setVideoURI(Uri.parse(contentUrl), contentMimeType);
    }

    /** Pauses the ad if one is playing. */
    public void pause() {
        if (adsManager != null) adsManager.pause();
    }

    /** Goes on with the ad, or with the content once the ad is over. */
    public void resume() {
        adClickedAndNotResumed = false;
        if (adsManager != null) adsManager.resume();
        else if (adFinishedPlaying) contentPlayer.play();
    }

    public void tearDown() {
        contentPlayer.removePlayerCallback(this);
        if (adsManager != null) adsManager.destroy();
        adsManager = null;
        if (adsLoader != null) adsLoader.release();
        adsLoader = null;
    }

    public void registerAnalyticsAction(AnalyticsAction.ActionType type) {
        if (AnalyticsManager.hasCurrentSession())
            AnalyticsManager.registerAction(AnalyticsManager.currentSession.getEvent(type, analyticsMajor, analyticsMinor, null, null));
    }

    @Override
    public void onCompleted() {
        // A live stream that stops has not been watched to its end.
        if (!live && adFinishedPlaying && onContentCompleteListener != null) onContentCompleteListener.onContentComplete();
    }

    @Override
    public void onPlay() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onError() {
    }
}
