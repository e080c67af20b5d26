package com.belravel.common.android.loading;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;

/**
 * A screen built from an XML feed: it shows a progress view, loads the feed from
 * {@link #getLoadingUrl()} in the background, then hands the parsed feed to
 * {@link #loadWithNode(Node)}, builds its views once ({@link #populateViews()}) and fills them
 * ({@link #populate()}).
 */
public abstract class LoadingActivity extends YinzMenuActivity {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean viewsPopulated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsKeyPageLoad = getString(getAnalyticsMajorResource());
        refresh(true, true);
    }

    /**
     * Loads the feed again. With showProgress the progress view stands in for the screen until the
     * feed is there; with repopulateViews the views are built again before they are filled.
     */
    public void refresh(boolean showProgress, boolean repopulateViews) {
        String url = getLoadingUrl();
        if (url == null)
            return;
        if (showProgress)
            setContentView(new ProgressBar(this));
        if (repopulateViews)
            viewsPopulated = false;
        new Thread(() -> {
            try {
                Node node = Node.parse(ConnectionFactory.get(url));
                mainHandler.post(() -> onLoaded(node));
            } catch (Exception e) {
                DLog.e("Loading " + url + " failed", e);
                if (showProgress)
                    mainHandler.post(() -> onLoadFailed(repopulateViews));
            }
        }).start();
    }

    private void onLoadFailed(boolean repopulateViews) {
        if (isDestroyed())
            return;
        Button retry = new Button(this);
        retry.setText("Loading failed. Tap to retry.");
        retry.setOnClickListener(v -> refresh(true, repopulateViews));
        setContentView(retry);
    }

    private void onLoaded(Node node) {
        if (isDestroyed())
            return;
        loadWithNode(node);
        if (!viewsPopulated) {
            viewsPopulated = true;
            populateViews();
        }
        populate();
    }

    public void onRefresh() {
        refresh(false, false);
    }

    /** The feed's URL: the screen's loading path on the content server; null loads nothing. */
    protected String getLoadingUrl() {
        return BaseConfig.getBaseUrl(getOverrideLeagueString()) + getString(getLoadingPath());
    }

    /** The league whose content server the feed comes from; null is the app's own. */
    public String getOverrideLeagueString() {
        return null;
    }

    /** Reads the loaded feed. */
    protected void loadWithNode(Node node) {
    }

    /** Builds the screen's views, once the first feed is there. */
    protected void populateViews() {
    }

    /** Fills the views with the loaded feed. */
    protected void populate() {
    }

    /** The string resource of the screen's feed path on the content server. */
    protected abstract int getLoadingPath();

    /** The string resource of the screen's analytics name. */
    protected abstract int getAnalyticsMajorResource();

    /** Back as the framework does it. */
    public void androidOnBackPressed() {
        super.onBackPressed();
    }
}
