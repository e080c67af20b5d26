/*
 * Plays one media item at a time in a fragment, either locally through an IMA-backed video view
 * with an optional preroll ad, or on a cast device when a cast session is connected. playMedia and
 * onResume both lead to setupAndPlayCurrentMediaItem, which calls initVideoPlayer. If the preroll
 * config has not been loaded yet, initVideoPlayer fetches it through AdService and then runs
 * setupAndPlayCurrentMediaItem again. After the player is prepared it seeks to a saved resume
 * position, and the first completed seek starts playback and position tracking, which reports
 * 0/25/50/75 percent milestones. onContentComplete reports 100 percent and may ask the host for
 * the next video. The preroll config, its loaded flag, the play counter and the auto-play flag are
 * static, so every instance shares them.
 */
package com.belravel.nba.mobile.video.ima;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.PrerollConfig;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.util.DLog;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.video.VideoPlayerClientInterface;
import com.belravel.nba.mobile.video.VideoPlayerHostInterface;
import com.belravel.nba.mobile.video.chromecast.ChromeCastVideoControls;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;

import kotlinx.coroutines.Job;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the player's callback target for prepare, seek, content-complete and ad-complete events,
 * and as the VideoPlayerClientInterface the host uses to start media, query cast and ad state, and
 * clean up.
 */
public class VideoPlayerFragment extends MiniControllerFragment implements VideoPlayerInterface.PlayerCallback, ImaVideoPlayer.OnContentCompleteListener, ImaVideoPlayer.OnAdCompleteListener, MediaPlayer.OnSeekCompleteListener, VideoPlayerClientInterface {

    private static final String TAG = VideoPlayerFragment.class.getSimpleName();
    /**
     * The up-next countdown lasts five seconds and ticks once per second.
     */
    private static final long COUNTDOWN_DURATION_S = 5;
    private static final long COUNTDOWN_DURATION_MS = COUNTDOWN_DURATION_S * 1000;
    private static final long INTERVAL_MS = 1000;

    private static final String KEY_ANALY_MAJOR = "ANALYTICS MAJOR";
    private static final String KEY_ANALY_MINOR = "analytics minor";
    private static final String KEY_MEDIA_ITEM = "video player media item";

    /**
     * Name of the private SharedPreferences file that holds the persisted play counter when the
     * preroll config asks for it to persist.
     */
    private static final String PREROLL_CONFIG_PREF_FILE = "Video player preroll config pref file ";
    private static final String PREROLL_VIDEO_PLAYS_VALUE = "Video player preroll played count";

    /**
     * In-memory play count shared by all instances. It is incremented on every play in
     * incrementPlaysSinceAd and read only when the config does not persist the counter.
     */
    public static int PLAYS_SINCE_AD = 0;

    /**
     * Stays null until initPreroll runs. initVideoPlayer and the play-counter methods dereference
     * it only after IMA_INITIALIZED has been set.
     */
    private static PrerollConfig PREROLL_CONFIG;
    public static boolean IMA_INITIALIZED = false;

    /**
     * Set in onAttach. Every use goes through host.get(), so it does not keep the activity alive
     * after detach.
     */
    private WeakReference<Activity> host;
    private MediaItem mediaItem;

    @BindView(R.id.chromecast_video_controls)
    public ChromeCastVideoControls videoControlls;

    @BindView(R.id.video_player_video_container)
    ViewGroup videoViewContainer;

    @BindView(R.id.ad_container)
    ViewGroup adContainer;

    @BindView(R.id.video_player_video)
    ImaVideoView videoView;

    @BindView(R.id.video_activity_spinner_frame)
    View spinnerFrame;
    @BindView(R.id.video_activity_spinner)
    ProgressSpinner spinner;

    @BindView(R.id.up_next_layout_container)
    View upNextContainer;
    @BindView(R.id.playing_next_value)
    TextView timeRemaining;
    @BindView(R.id.cancel)
    Button cancelButton;
    @BindView(R.id.playing_next_label)
    TextView playingNextLabel;
    @BindView(R.id.play_icon)
    ImageView playIcon;
    @BindView(R.id.secondary_text)
    TextView secondaryText;

    /**
     * Holds the preroll-config fetch subscription and is unsubscribed in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private CountDownTimer currentTimer;
    /**
     * Static and volatile, so all instances share it. autoPlayNextVideo sets it before calling the
     * host, and showUpNextUI and hideUpNextUI clear it.
     */
    private static volatile boolean didAutoPlay;
    static int threadno = 1;
    private ImaController imaController;
    private UIMediaController mediaController;

    private boolean autoplay = true;

    private String analyticsMajorRes = "";
    private String analyticsMinorRes = "";

    /**
     * Stays true until the first seek after preparation completes. onSeekComplete uses it to start
     * playback only once, and resetState re-arms it for the next item.
     */
    private boolean initialSeek = true;
    /**
     * Blocks a second position subscription, and a second play count, for the same item. It is
     * also the value onVideoProgressUpdated returns, and resetState clears it.
     */
    private boolean isSubscribedToVideoPosition = false;
    private Job reportThread;
    /**
     * Set to 25 below the first milestone, so the first target computed in onVideoProgressUpdated
     * is 0.
     */
    private int previousPercent = -25;
    /**
     * Keys are the milestone percents already reported, used to skip a repeat report.
     */
    private HashMap<Integer, Boolean> reportMap = new HashMap<>();
    /**
     * Epoch milliseconds of the last play start or milestone report.
     */
    private long startTime;

    /**
     * Puts the analytics keys and the item into the argument Bundle. onCreateView reads them back,
     * and MediaItem must be Serializable to go through putSerializable.
     */
    public static VideoPlayerFragment newInstance(String analyticsMajor,
                                                  String analyticsMinor,
                                                  MediaItem mediaItem) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ANALY_MAJOR, analyticsMajor);
        bundle.putString(KEY_ANALY_MINOR, analyticsMinor);
        bundle.putSerializable(KEY_MEDIA_ITEM, mediaItem);

        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(bundle);
        // The instance is retained across configuration changes, so fields such as mediaItem
        // survive while the views are rebound in onCreateView; imaController survives only while
        // casting.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video_player, container, false);

        // Fills every @BindView field from the inflated layout. It must run before any of the view
        // fields below are used.
        ButterKnife.bind(this, view);

        videoControlls.setVideoView(videoView);
        // The docked player is shown only while not casting, and the observer lasts only as long
        // as the view lifecycle.
        videoControlls.isCasting().observe(getViewLifecycleOwner(),
                casting -> DockedMediaPlayer.INSTANCE.showVideoDockedPlayer(!casting));

        if (getArguments() != null) {
            analyticsMinorRes = getArguments().getString(KEY_ANALY_MINOR);
            analyticsMajorRes = getArguments().getString(KEY_ANALY_MAJOR);

            MediaItem argItem = (MediaItem) getArguments().getSerializable(KEY_MEDIA_ITEM);
            // Because the instance is retained, an item set later through playMedia survives
            // recreation and is not replaced by the original argument item.
            if (mediaItem == null) {
                mediaItem = argItem;
            }

            if (mediaItem != null) {
                videoControlls.setMediaItem(mediaItem);
            }
        }

        // Starts with the up-next panel hidden, any countdown cancelled and the auto-play flag
        // cleared.
        hideUpNextUI();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false keeps the secondary text hidden, because the user cancelled the
                // countdown themselves.
                cancelAutoPlay(false);
            }
        });

        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the play icon requests the next video at once instead of waiting for the
                // countdown.
                autoPlayNextVideo();
            }
        });

        // A new UIMediaController is made for each view and disposed in onDestroyView.
        mediaController = new UIMediaController(getActivity());

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The weak reference needs an Activity for runOnUiThread and the host callbacks. Any other
        // context type fails fast.
        if (context instanceof Activity) {
            this.host = new WeakReference<>((Activity) context);
        } else {
            throw new RuntimeException("Need an activity parent!");
        }
    }

    @Override
    public void onDestroyView() {
        // While casting, the controller and cast playback stay alive so the remote session keeps
        // going. Otherwise the controller is dropped, so onResume rebuilds playback through
        // setupAndPlayCurrentMediaItem.
        if (!isCastConnected()) {
            resetState();
            imaController = null;
        }
        if (mediaController != null) {
            mediaController.dispose();
            mediaController = null;
        }
        videoView.release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the current position under buildKey, the item's title followed by its id.
        // onPrepared later seeks back to it. A position of 0 is not written.
        if ((videoView != null) && (mediaItem != null) && (videoControlls.getCurrentPosition() > 0)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host.get());
            prefs.edit()
                    .putInt(buildKey(), videoControlls.getCurrentPosition())
                    .apply();
        }

        if (imaController != null) {
            // The local ad/content player is paused only when playback is not on a cast device.
            if (!isCastConnected()) {
                imaController.pause();
            }
        } else {
            Log.e(TAG, "imaController null on onPause!");
        }

        //if we're not playing on the cast device, we can pause the controller
        if (!videoControlls.isCasting().getValue()) {
            videoControlls.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null controller on resume, as on first display or after onDestroyView dropped it,
        // starts the current item from scratch.
        if (imaController != null) {
            imaController.resume();
        } else {
            Log.e(TAG, "imaController null on onResume!");
            setupAndPlayCurrentMediaItem();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending preroll-config fetch so its callbacks cannot start playback after
        // destroy.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        resetState();
    }

    /**
     * Returns the player to a state where a new item can start. It re-arms the initial seek, stops
     * position tracking, unloads the heartbeat session and clears player callbacks. The controller
     * and playback are stopped only when not casting.
     */
    private void resetState() {
        initialSeek = true;
        isSubscribedToVideoPosition = false;
        AdobeManager.trackHeartbeatVideoUnload();

        if (imaController != null) {

            // The preroll is reported as aborted when the controller says the ad has neither
            // finished nor been clicked away from.
            if (!imaController.adFinishedPlaying && !imaController.adClickedAndNotResumed) {
                imaController.registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_ABORT);
            }

            if (!isCastConnected()) {
                imaController.tearDown();
            }
        }

        if (videoControlls != null) {
            videoControlls.removeAllPlayerCallbacks();

            // stopPlayback can throw IllegalStateException when the player is in the wrong state.
            // That exception is swallowed so the reset still completes.
            try {
                if (!isCastConnected()) {
                    videoControlls.stopPlayback();
                }
            } catch (IllegalStateException e) {
                // ignored
            }
        }
    }

    /**
     * Initializes and sets content uri for Google IMA SDK. Start playing video.
     *
     * @param item - {@link MediaItem} to play with video player.
     */
    private void initVideoPlayer(MediaItem item) {
        //frag is destroyed, called play before actual play
        if (!isAdded() || videoView == null) {
            // Nothing runs once the fragment is detached or its views are unbound, which can
            // happen when the config fetch finishes late.
            return;
        }

        // Tears down any previous controller and callbacks before a new controller is built for
        // this item.
        resetState();

        // The first call runs the else branch, which loads the config and comes back here through
        // setupAndPlayCurrentMediaItem. Later calls take this branch directly.
        if (IMA_INITIALIZED) {
            videoView.setOnSeekCompleteListener(this);
            Bundle adData = new Bundle();
            videoControlls.addPlayerCallback(this);
            // A new controller is built for each item and wired to the shared video controls and
            // the ad container.
            imaController = new ImaController(host.get(), videoControlls, adContainer, item.live_event);
            imaController.setAnalyticsData(analyticsMajorRes, analyticsMinorRes);
            imaController.setOnContentCompleteListener(this);
            imaController.setOnAdCompleteListener(this);
            imaController.setContentVideo(item.url, item.mimeType);

            adData.putString("ad unit id", PREROLL_CONFIG.ad_unit_id);
            adData.putString("ad size", PREROLL_CONFIG.size);
            adData.putString("channel", mediaItem.ad_channel);
            adData.putString("ad tag url", mediaItem.ad_tag_url);

            AdobeManager.setHeartbeatChannel(mediaItem.ad_channel);

            // A per-channel interval in channel_interval takes priority over default_interval. For
            // example, a map entry for the item's channel with value 3 gives an interval of 3 even
            // if the default is 5.
            int interval;
            if (PREROLL_CONFIG.channel_interval != null && PREROLL_CONFIG.channel_interval.containsKey(mediaItem.ad_channel)) {
                interval = PREROLL_CONFIG.channel_interval.get(mediaItem.ad_channel);
            } else {
                interval = PREROLL_CONFIG.default_interval;
            }

            DLog.v("Preroll", "Channel = " + mediaItem.ad_channel + " with interval " + interval);

            /* We won't show an ad if:
                - interval set to 0
                - persisted counter and during the initial grace period
                - or current number of plays isn't a multiple of the interval, unless the persisted counter
                  has just reached the end of the initial grace period
             */
            boolean dontDoPreroll = (interval == 0) ||
                    ((PREROLL_CONFIG.persist_counter) && (getPlaysSinceAd() < PREROLL_CONFIG.initial_grace_period)) ||
                    (((!PREROLL_CONFIG.persist_counter) || (getPlaysSinceAd() != PREROLL_CONFIG.initial_grace_period)) && (getPlaysSinceAd() % interval != 0));

            // interval == 0 is tested first, which also keeps the later % interval from dividing
            // by zero. Example with a persisted counter, grace period 3 and interval 4: counts 0–2
            // skip the ad, 3 shows it because it equals the grace period, 4 shows it because 4 % 4
            // == 0, and 5 skips it. Without persistence and with interval 3, counts 0 and 3 show
            // the ad and 1 and 2 skip it.
            if (dontDoPreroll) {
                // With no ad, the content URI goes straight into the controls. The return also
                // skips the spinner and cast step at the end.
                videoControlls.setMediaItem(mediaItem);
                videoControlls.setVideoURI(Uri.parse(mediaItem.url), mediaItem.mimeType);
                return;
            } else {
                DLog.v("Ima|Preroll", "Setting Ad Tag Url for media id: " + mediaItem.id);
                // The ad data must be set before play() so the controller has the ad unit, size,
                // channel and tag URL.
                imaController.setAdData(adData);
                imaController.play();
            }
        } else {
            // The config is fetched on a new thread and delivered on the main thread. onNext and
            // onError each store a config (a default one on error) and rerun setup, which now
            // takes the IMA_INITIALIZED branch. onCompleted does this only if no config arrived.
            subscriptions.add(AdService.getPrerollConfigObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(new Action1<PrerollConfig>() {
                                @Override
                                public void call(PrerollConfig prerollConfig) { // onNext
                                    DLog.v("IMAVideo", "onNext action called for preroll");
                                    initPreroll(prerollConfig);
                                    setupAndPlayCurrentMediaItem();
                                }
                            }, new Action1<Throwable>() { // onError
                                @Override
                                public void call(Throwable throwable) {
                                    DLog.v("IMAVideo", "onError action called for preroll");
                                    initPreroll(new PrerollConfig());
                                    setupAndPlayCurrentMediaItem();
                                }
                            }, new Action0() { // onCompleted
                                @Override
                                public void call() {
                                    DLog.v("IMAVideo", "onComplete action called for preroll");
                                    if (PREROLL_CONFIG == null) {
                                        initPreroll(new PrerollConfig());
                                        setupAndPlayCurrentMediaItem();
                                    }
                                }
                            }
                    ));
        }

        // Reached after the ad path or after starting the config fetch. Locally the spinner is
        // shown; when casting, the item is sent to the cast device from position 0.
        if (!isCastConnected()) {
            showSpinner();
        } else {
            videoControlls.castVideo(mediaItem.url, mediaItem.mimeType, 0);
        }
    }

    /**
     * Static, so one call enables the direct path in initVideoPlayer for every instance. Passing a
     * default PrerollConfig still marks IMA as initialized.
     */
    public static void initPreroll(PrerollConfig config) {
        DLog.v("Preroll", "Setting AD_UNIT_ID to " + config.ad_unit_id + " and SIZE to " + config.size);
        PREROLL_CONFIG = config;
        IMA_INITIALIZED = true;
    }

    /**
     * Synchronized, and it checks didAutoPlay, so only one call at a time can request the next
     * video. hideUpNextUI clears the flag again at the end.
     */
    synchronized void autoPlayNextVideo() {
        if(!didAutoPlay) {
            didAutoPlay = true;
            if(host.get() instanceof VideoPlayerHostInterface) {
                ((VideoPlayerHostInterface) host.get()).onNextVideoRequested();
            }
            hideUpNextUI();
        }
    }

    private void showUpNextUI() {
        // Cancels any running countdown first, so at most one timer drives the panel.
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        if (autoplay) {
            currentTimer = new CountDownTimer(COUNTDOWN_DURATION_MS, INTERVAL_MS) {
                @Override
                public void onTick(final long millisUntilFinished) {
                    host.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer division truncates the remaining time. A tick at 3999 ms
                            // shows 3, while the label starts at 5 before the first tick.
                            timeRemaining.setText(String.valueOf(millisUntilFinished / 1000));
                        }
                    });
                }

                @Override
                public void onFinish() {
                    // The finished countdown requests the next video on the UI thread, the same as
                    // tapping the play icon.
                    host.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            autoPlayNextVideo();

                        }
                    });
                }
            }.start();

            didAutoPlay = false;
            playingNextLabel.setText("Playing Next in");
            timeRemaining.setText(String.valueOf(COUNTDOWN_DURATION_S));

            timeRemaining.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            secondaryText.setVisibility(View.GONE);
        } else {
            // When auto-play is off, the panel shows the manual "Play Next" state with the
            // secondary text visible.
            cancelAutoPlay(true);
        }

        upNextContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the panel, cancels and drops the timer, and clears the shared auto-play flag.
     */
    private void hideUpNextUI() {
        upNextContainer.setVisibility(View.GONE);
        if (currentTimer != null) {
            currentTimer.cancel();
            currentTimer = null;
        }
        didAutoPlay = false;
    }

    /**
     * The timer is cancelled but not set to null. autoCancel decides whether the secondary text is
     * shown.
     */
    private void cancelAutoPlay(boolean autoCancel) {
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        playingNextLabel.setText("Play Next");
        timeRemaining.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        secondaryText.setVisibility(autoCancel ? View.VISIBLE : View.GONE);
    }

    /**
     * Reports the loyalty action for the media item and sets it into the video player to play with the IMA SDK.
     */
    private void setupAndPlayCurrentMediaItem() {
        if (isCastConnected()) {
            hideUpNextUI();
            initVideoPlayer(mediaItem);
        } else {
            hideUpNextUI();
            postShowSpinner();
            // The video container stays invisible until onPrepared shows it, so no stale frame is
            // visible while loading.
            videoViewContainer.setVisibility(View.INVISIBLE);

            final String VOD_MAJOR = getResources().getString(R.string.analytics_res_major_video_vod);
            final String LIVE_MEDIA_MAJOR = getResources().getString(R.string.analytics_res_major_live_media_video);
            final String LIVE_ANGLE_MAJOR = getResources().getString(R.string.analytics_res_major_video_live_play);
            final String REPLAY_MAJOR = getResources().getString(R.string.analytics_res_major_video_replay_play);

            // Compares the major analytics value with four string resources and reports at most
            // one matching loyalty action. Nothing is reported when none matches.
            if (analyticsMajorRes != null) {
                    if(analyticsMajorRes.equals(VOD_MAJOR)) {
                        LoyaltyManager.reportAction(host.get(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.PLAY_VIDEO, mediaItem.title, analyticsMinorRes));
                    } else if (analyticsMajorRes.equals(LIVE_MEDIA_MAJOR)) {
                        LoyaltyManager.reportAction(host.get(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LIVE_MEDIA, mediaItem.title, analyticsMinorRes));
                    } else if (analyticsMajorRes.equals(LIVE_ANGLE_MAJOR)) {
                        LoyaltyManager.reportAction(host.get(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LIVE_ANGLE, mediaItem.title, analyticsMinorRes));
                    } else if (analyticsMajorRes.equals(REPLAY_MAJOR)) {
                        LoyaltyManager.reportAction(host.get(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.WATCH_REPLAY, mediaItem.title, analyticsMinorRes));
                    }
            }


            initVideoPlayer(mediaItem);
            Log.d("ima", "currently playing :" + mediaItem.title);
        }
    }

    /**
     * Despite its name, this subscribes to position updates. The guard makes each item count as
     * one play toward the preroll interval, until resetState clears the flag.
     */
    private void startReportThread() {
        if(isSubscribedToVideoPosition) {
            return;
        }

        isSubscribedToVideoPosition = true;

        incrementPlaysSinceAd();
        // Resets the milestone target so the first report for this item is VOD_BEGIN.
        previousPercent = -25;

        videoControlls.subscribeToVideoPosition(progress -> onVideoProgressUpdated((int)progress));
    }

    private boolean onVideoProgressUpdated(long progress) {
        if(videoView == null) {
            return isSubscribedToVideoPosition;
        }
        boolean playing = videoControlls.isPlaying();

        // Example: progress 30000 of a 120000 duration gives 25. A zero duration yields an
        // infinite percent, which casts to Integer.MAX_VALUE and fails the under-100 check; at
        // progress 0 it yields NaN, which casts to 0.
        int currentPercent = (int)(((double)progress / (double)videoControlls.getDuration()) * 100);

        // The target is 25 points past the target that last triggered a report. Starting from
        // -25, the first target is 0, which is reported as VOD_BEGIN. After that the targets
        // are 25, 50 and 75. reportMap stops the same target from being reported twice.
        int calculatedPercent = previousPercent+25;
        // The strict > means a position of exactly 0% does not fire the 0 target. Each update
        // advances at most one target, so a jump to 60% reports 25 and then 50 on later updates.
        // The 100 target can never pass, so VOD_100 comes only from onContentComplete.
        if ( playing && currentPercent > calculatedPercent && currentPercent < 100) {
            if(!reportMap.containsKey(calculatedPercent)) {
                DLog.v("VIDEO_TRACKING", "REPORT " + calculatedPercent);
                long diff = (new Date().getTime() - startTime)/1000;
                String diff_str = String.valueOf(diff);
                registerAnalyticsAction(getActionTypeFromPercent(calculatedPercent));
                reportMap.put(calculatedPercent, true);
            }
            // The target advances even when the percent was already reported, so a repeat
            // milestone moves the tracking forward without sending another event.
            previousPercent = calculatedPercent;
            startTime = new Date().getTime();
        }

        // The heartbeat playback time is updated on every position update, whether or not a
        // milestone fired.
        AdobeManager.updateHeartbeatPlaybackTime(videoControlls.getCurrentPosition());

        //return this so we continue to listen for position updates
        return isSubscribedToVideoPosition;
    }

    @Override
    public void playMedia(MediaItem media) {
        // Replaces the current item and restarts the whole setup for it.
        this.mediaItem = media;
        setupAndPlayCurrentMediaItem();
    }

    @Override
    public boolean isCastConnected() {
        return videoControlls.isCastConnected();
    }

    @Override
    public void cleanup() {
        resetState();
    }

    @Override
    public boolean isAdPlaying() {
        // True whenever a controller exists whose ad has not finished, including before the ad
        // starts.
        return imaController != null && !imaController.adFinishedPlaying;
    }

    // Polls the playback position and reports progress milestones
    public class ProgressReportingThread extends Thread {

        /**
         * Polls the position every 500 ms.
         */
        final static long updatePeriodMillis = 500;
        private int no;
        private double current_percent;
        /**
         * Starts at 25, so this thread never reports a 0% begin event.
         */
        private int next_report_percent = 25;
        private int progress_report_increment = 25;
        private boolean report = true;
        private HashMap<Integer, Boolean> reportMap;

        ProgressReportingThread(int v) {
            super("Progress:" + v);
            this.no = v;
            Log.d("ima", "creating progress thread:" + v);
        }

        /**
         * Recomputes the next target as the first multiple of 25 at or above the new position. For
         * example, at 60% the loop goes 25→50→75 and stops at 75. report is cleared during the
         * recalculation so the polling loop skips that check.
         */
        public void onSeekComplete() {
            report = false;
            next_report_percent = 25;
            current_percent = ((double) videoControlls.getCurrentPosition() / (double) videoControlls.getDuration()) * 100;
            while(current_percent > next_report_percent && current_percent < 100) {
                next_report_percent = next_report_percent + progress_report_increment;
            }
            report = true;
            AdobeManager.updateHeartbeatPlaybackTime(videoView.getCurrentPosition());
        }

        @Override
        public void run() {
            DLog.v("VIDEO_TRACKING", "ProgressReportingThread started");
            // A new map for each run, which shadows the fragment's reportMap. Milestones reported
            // here are not seen by onVideoProgressUpdated.
            reportMap = new HashMap<Integer, Boolean>();

            // The loop ends when the video view is gone or when the thread is interrupted during
            // sleep.
            while (videoView != null) {
                try {
                    sleep(updatePeriodMillis);
                } catch (InterruptedException e) {
                    return;
                }
                if(videoView != null) {
                    boolean playing = false;
                    // Any exception while reading the position leaves playing false, so that poll
                    // reports nothing.
                    try {
                        current_percent = ((double) videoControlls.getCurrentPosition() / (double) videoControlls.getDuration()) * 100;
                        playing = videoControlls.isPlaying();
                    } catch (Exception e) {
                        DLog.v("VIDEO_TRACKING", "EXCEPTION caught in ProgressReportingThread");
                        e.printStackTrace();
                    }
                    if (playing && report && (current_percent > next_report_percent) && (current_percent < 100)) {
                        if(!reportMap.containsKey(next_report_percent)) {
                            DLog.v("VIDEO_TRACKING", "REPORT " + next_report_percent);
                            long diff = (new Date().getTime() - startTime)/1000;
                            String diff_str = String.valueOf(diff);
                            registerAnalyticsAction(getActionTypeFromPercent(next_report_percent));
                            reportMap.put(next_report_percent, true);
                        }
                        next_report_percent = next_report_percent + progress_report_increment;
                        startTime = new Date().getTime();
                    }
                    // Re-arms reporting after an onSeekComplete recalculation.
                    report = true;
                    AdobeManager.updateHeartbeatPlaybackTime(videoControlls.getCurrentPosition());
                }
            }
        }
    }

    /**
     * Maps 25, 50 and 75 to their events. Any other value, 0 included, falls back to VOD_BEGIN.
     */
    private AnalyticsAction.ActionType getActionTypeFromPercent(int percent) {
        AnalyticsAction.ActionType action = AnalyticsAction.ActionType.VOD_BEGIN;
        switch(percent) {
            case 25:
                action = AnalyticsAction.ActionType.VOD_25;
                break;
            case 50:
                action = AnalyticsAction.ActionType.VOD_50;
                break;
            case 75:
                action = AnalyticsAction.ActionType.VOD_75;
                break;
        }
        return action;
    }

    /**
     * With persist_counter set, the count comes from the private preference file and is 0 when the
     * activity is gone. Otherwise it is the static in-memory count. PREROLL_CONFIG must be
     * non-null here.
     */
    public int getPlaysSinceAd() {
        int currentPlays = 0;

        if (PREROLL_CONFIG.persist_counter) {
            if (host.get() != null) {
                SharedPreferences pref = host.get().getSharedPreferences(PREROLL_CONFIG_PREF_FILE, 0);
                currentPlays = pref.getInt(PREROLL_VIDEO_PLAYS_VALUE, 0);
            }
        } else {
            currentPlays = PLAYS_SINCE_AD;
        }

        return currentPlays;
    }

    /**
     * The static count always goes up by one. With persistence, the stored value plus one is
     * written, so a stored 3 becomes 4. The write is skipped when the activity is gone.
     */
    public void incrementPlaysSinceAd() {
        PLAYS_SINCE_AD++;

        if (PREROLL_CONFIG.persist_counter) {
            int newValue = getPlaysSinceAd() + 1;
            if (host.get() != null) {
                SharedPreferences pref = host.get().getSharedPreferences(PREROLL_CONFIG_PREF_FILE, 0);
                pref.edit()
                        .putInt(PREROLL_VIDEO_PLAYS_VALUE, newValue)
                        .apply();

            }
        }
    }

    @Override
    public void onPlay() {
        DLog.v("ImaLifecycle", "PlayerCallback.onPlay called for activity");
    }

    @Override
    public void onPrepared() {
        DLog.v("ImaLifecycle", "PlayerCallback.onPrepared called for activity");
        // The load is tracked here only when the ad has already finished. imaController must be
        // set before this callback runs.
        if (imaController.adFinishedPlaying)
            AdobeManager.trackHeartbeatVideoLoad(analyticsMajorRes, mediaItem.title, mediaItem.adobeAnalyticsId, videoControlls.getDuration(), mediaItem.publisher);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Uses the same title-plus-id key as buildKey, with 0 if nothing is saved. The seek that
        // follows leads to onSeekComplete, which starts playback.
        videoControlls.seekTo(prefs.getInt(mediaItem.title + mediaItem.id, 0));

        videoViewContainer.setVisibility(View.VISIBLE);
        postHideSpinner();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Only the first completed seek after preparation loads the heartbeat, starts playback and
        // starts the position subscription. Every seek reports a seek end.
        if (initialSeek) {
            AdobeManager.trackHeartbeatVideoLoad(mediaItem.getResourceMajor(), mediaItem.title, mediaItem.adobeAnalyticsId, videoControlls.getDuration(), mediaItem.publisher);
            AdobeManager.setHeartbeatChannel(mediaItem.ad_channel);
            videoControlls.play();
            initialSeek = false;
            startReportThread();
            startTime = new Date().getTime();
        }
        AdobeManager.trackHeartbeatVideoSeekEnd();
    }

    @Override
    public void onCompleted() {
        DLog.v("ImaLifecycle", "PlayerCallback.onCompleted called for activity");
    }

    @Override
    public void onError() {
        DLog.v("ImaLifecycle", "PlayerCallback.onError called for activity");
        // Hides the loading spinner when the player reports an error.
        postHideSpinner();
    }

    @Override
    public void onContentComplete() {
        DLog.v("ImaLifecycle", "onContentComplete() called for activity, finish()ing");

        DLog.v("VIDEO_TRACKING", "REPORT END");
        // Reports completion, then clears the saved resume position so a replay starts at 0. The
        // next video is requested only if the host returns true from onMediaCompleted.
        long diff = (new Date().getTime() - startTime)/1000;
        String diff_str = String.valueOf(diff);

        //finished VOD adobe event
        AdobeManager.trackHeartbeatVideoComplete();
        registerAnalyticsAction(AnalyticsAction.ActionType.VOD_100);
        startTime = new Date().getTime();

        if (host.get() instanceof VideoPlayerHostInterface) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host.get());
            prefs.edit().putInt(buildKey(), 0).apply();

            if (((VideoPlayerHostInterface) host.get()).onMediaCompleted()) {
                ((VideoPlayerHostInterface) host.get()).onNextVideoRequested();
            }
        }
    }

    /**
     * Analytics - Send request.
     */
    protected void registerAnalyticsAction(AnalyticsAction.ActionType type) {
        // Sends the event only when an analytics session exists. Otherwise the call is dropped.
        if (AnalyticsManager.hasCurrentSession()) {
            AnalyticsManager.registerAction(AnalyticsManager.currentSession.getEvent(type, analyticsMajorRes, analyticsMinorRes, null, null));
        }
    }

    @Override
    public void onAdComplete() {
        DLog.v("VIDEO_TRACKING", "REPORT START");
    }

    protected void showSpinner() {
        // The spinner is never shown while casting or before the views are bound.
        if (this.spinnerFrame == null || this.spinner == null || isCastConnected()) {
            return;
        }
        this.spinnerFrame.setVisibility(View.VISIBLE);
        this.spinner.startAnimation();
    }

    protected void hideSpinner() {
        if (this.spinnerFrame == null || this.spinner == null) {
            return;
        }
        this.spinnerFrame.setVisibility(View.GONE);
        this.spinner.stopAnimation();
    }

    /**
     * Posts the spinner change to the UI thread through the host activity. Nothing happens if the
     * fragment is detached.
     */
    protected void postShowSpinner() {
        if(!isAdded()) {
            return;
        }

        host.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSpinner();
            }
        });
    }

    protected void postHideSpinner() {
        if(!isAdded()) {
            return;
        }

        host.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideSpinner();
            }
        });
    }

    /**
     * Joins the title and the id, so title "Highlights" with id "42" gives "Highlights42". Returns
     * an empty string when no item is set.
     */
    private String buildKey() {
        if (mediaItem != null) {
            return mediaItem.title + mediaItem.id;
        }

        return "";
    }

}
