/*
 * Shows a web card in a list row by reusing one WebView per adapter position from a shared cache,
 * and puts a native player in its place when the page requests a stream. bind creates or fetches
 * the WebView, moves it into the row and loads the card's URL once. The WebView client watches for
 * m3u8 requests, checkUrl confirms the content type over HTTP, and initializeVideo builds the
 * player and its controls inside the row. The fields videoURL, mimeType, savedVideoPosition and
 * hasNativeVideo are shared by the attach listener, the activity lifecycle observer and the
 * fullscreen hand-off, which release the player when it leaves view and rebuild it at the saved
 * position.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.galrotro.api.R
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.network.OkConnectionFactory
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.hide
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.webCardViewHolder.WebVideoActivity
import com.belravel.nba.mobile.video.chromecast.RegularVideoControls
import com.belravel.nba.mobile.video.ima.ImaVideoView
import com.belravel.nba.mobile.video.ima.VideoPlayerInterface

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.Request

class WebCardViewHolder(view: View, viewHolderCache: ViewHolderCacheProvider, private val provider: MiscDataProvider?): BaseViewHolder(view) {
    /**
     * Keyed by adapter position, so a WebView and its loaded page outlive the recycling of this
     * holder.
     */
    private val webViewCache = viewHolderCache.webViewMap
    lateinit var webView: WebView
    var videoPlayer: ImaVideoView? = null
    private var broadcastReciever: BroadcastReceiver? = null
    var videoURL: Uri? = null
    var mimeType: String = ""
    /**
     * -1 means no position is saved, and every restore path checks for a value above -1 before
     * seeking.
     */
    var savedVideoPosition: Int = -1
    /**
     * The row's context must be an AppCompatActivity, or the cast fails when the holder is
     * constructed.
     */
    private val act: AppCompatActivity = itemView.context as AppCompatActivity
    /**
     * Becomes true after the first stream is accepted, which stops the client from checking any
     * further m3u8 requests.
     */
    var hasNativeVideo: Boolean = false

    /**
     * Hands playback to WebVideoActivity and listens for the position it reports back. The
     * receiver removes itself only after it gets a position of 0 or more. It seeks the live player
     * if one exists; otherwise the value is kept in savedVideoPosition for the next rebuild.
     */
    private fun openVideoFullscreen() {
        savedVideoPosition = -1 //reset this
        ContextCompat.registerReceiver(context, object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or a missing extra gives -1, which is ignored and leaves the
                // receiver registered.
                val updatedVideoPosition = intent?.getIntExtra(WebVideoActivity.EXTRA_VIDEO_POSITION, -1) ?: -1
                if (updatedVideoPosition > -1) {
                    if (videoPlayer?.getExoPlayer() != null) {
                        videoPlayer?.seekTo(updatedVideoPosition)
                    }
                    savedVideoPosition = updatedVideoPosition
                    context?.unregisterReceiver(this)
                }
            }
        }, IntentFilter(WebVideoActivity.BROADCAST_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        val playVideoActIntent = Intent(context, WebVideoActivity::class.java).apply {
                    putExtra("Web activity extra url", webView.url)
                    putExtra(WebVideoActivity.EXTRA_AUTO_PLAY, videoPlayer?.isPlaying ?: false)
                    // A position is sent only for a native player with a known length. With no
                    // player the duration falls back to -1, so the extra is left out.
                    if (hasNativeVideo && (videoPlayer?.duration ?: -1) > 0) {
                        putExtra(WebVideoActivity.EXTRA_VIDEO_POSITION, videoPlayer!!.currentPosition)
                    }
        }
        context.startActivity(playVideoActIntent)
    }

    /**
     * Attaches this position's cached WebView to the row, creating and configuring it on first
     * use, then loads the card URL if the WebView has never loaded one.
     */
    override fun bind(card: ShadowCard) {
        if (webViewCache[adapterPosition] == null) {
            webViewCache[adapterPosition] = WebView(itemView.context).apply {
                settings.javaScriptEnabled = true
                webChromeClient = object: WebChromeClient() {
                    // The page's own fullscreen view is dismissed at once and the separate
                    // activity is opened instead.
                    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                        callback?.onCustomViewHidden()
                        openVideoFullscreen()
                    }
                }
                setBackgroundColor(Color.TRANSPARENT)
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER)
                // paused and videoWasPlaying belong to this one WebView's listener and carry state
                // from a detach to the next attach.
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    var paused = false
                    var videoWasPlaying = false
                    // This runs when the row returns to the screen. It resumes the page if the
                    // detach path paused it, then rebuilds a released player from videoURL and
                    // mimeType, seeking and resuming as saved.
                    override fun onViewAttachedToWindow(v: View) {
                        if (paused) {
                            this@apply.onResume()
                        }
                        if (videoPlayer != null) {
                            // recreate player window on attach if it is closed
                            if (videoPlayer?.getExoPlayer() == null) {
                                if (videoURL != null) {
                                    videoPlayer?.setVideoURI(videoURL!!, mimeType)
                                    if (savedVideoPosition > -1) {
                                        videoPlayer?.seekTo(savedVideoPosition)
                                    }
                                    if (videoWasPlaying) {
                                        videoPlayer?.play()
                                    }
                                }
                            }
                        }
                    }
                    override fun onViewDetachedFromWindow(v: View) {
                        // The 1500 ms wait means a short detach, such as the move in bind or a
                        // quick scroll back, pauses nothing, because attachment is checked again
                        // after the delay.
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(1500)
                            if (!v.isAttachedToWindow) {
                                this@apply.onPause()
                                paused = true
                            }
                            if (videoPlayer != null) {
                                // The player is checked on its own, since it sits in the row
                                // beside the hidden WebView.
                                if (!videoPlayer!!.isAttachedToWindow) {
                                    videoWasPlaying = videoPlayer?.isPlaying ?: false
                                    if (videoPlayer?.getExoPlayer() != null) {
                                        savedVideoPosition = videoPlayer!!.currentPosition
                                    }
                                    videoPlayer?.release()
                                    // The screen no longer needs to stay on once the player is
                                    // released.
                                    act.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                }
                            }
                        }
                    }
                })
                webViewClient = object: WebViewClient() {
                    // WebView calls this off the main thread, so the blocking HTTP call in
                    // checkUrl does not stall the UI. The request is never replaced: super's
                    // result is returned either way, so the page still loads it.
                    override fun shouldInterceptRequest(view: WebView,
                        request: WebResourceRequest): WebResourceResponse? {
                        val path = request.url.path
                        // first m3u8 found in a WebView will be loaded into a new video player
                        if (path?.contains("m3u8") == true && request.method == "GET"
                            && !hasNativeVideo) {

                            // A match is any GET whose path contains m3u8, such as
                            // /live/index.m3u8. The callback runs on the main thread before
                            // checkUrl returns true, so hasNativeVideo is set only after the
                            // player is wired up.
                            if (checkUrl(
                                    request.url, itemView as ViewGroup, act
                                ) { video, mediaController ->
                                    videoPlayer = video
                                    video.addPlayerCallback(object :
                                        VideoPlayerInterface.PlayerCallback {
                                        override fun onPlay() {
                                            act.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                        }

                                        override fun onCompleted() {
                                            act.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                        }

                                        override fun onPrepared() {}
                                        override fun onError() {}
                                    })
                                    // These are read from the first media item of the player that
                                    // initializeVideo has just configured, and are kept so the
                                    // player can be rebuilt after release.
                                    videoURL =
                                        video.getExoPlayer()!!.getMediaItemAt(0).playbackProperties?.uri!!
                                    mimeType =
                                        video.getExoPlayer()!!.getMediaItemAt(0).playbackProperties?.mimeType!!
                                    // The WebView stays in the row but hidden, so its attach
                                    // listener still follows the row.
                                    webView.hide()
                                    mediaController.rotateScreenButton.setOnClickListener {
                                        openVideoFullscreen()
                                    }
                                    // This releases the player when the activity pauses and
                                    // rebuilds it on resume, restoring the saved position and play
                                    // state. A player off screen is left to the WebView's attach
                                    // listener, and one taken out of its card is let go.
                                    act.lifecycle.addObserver(object : LifecycleObserver {
                                        // Stored on pause so that the next resume can restart
                                        // playback.
                                        var wasPlaying = false
                                        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                                        fun onPause() {
                                            wasPlaying = video.isPlaying
                                            if (video.getExoPlayer() != null) {
                                                savedVideoPosition = video.currentPosition
                                            }
                                            video.release()
                                        }

                                        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                                        fun onResume() {
                                            // A player with no parent has been taken out of its
                                            // row, for example by removeAllViews in bind, so the
                                            // observer stops listening.
                                            if (video.parent == null) act.lifecycle.removeObserver(this)
                                            // An off-screen player is left released until the
                                            // WebView's attach listener rebuilds it.
                                            if (!video.isAttachedToWindow) return
                                            video.setVideoURI(videoURL!!, mimeType)
                                            if (savedVideoPosition > -1) {
                                                videoPlayer?.seekTo(savedVideoPosition)
                                            }
                                            if (wasPlaying) {
                                                video.play()
                                            }
                                        }
                                    })
                                }) {
                                hasNativeVideo = true
                            }
                        }
                        return super.shouldInterceptRequest(view, request)
                    }
                }
            }
        }
        // The entry exists here, because it was either cached or just created above.
        webView = webViewCache[adapterPosition]!!

        // The WebView can only have one parent. Its old parent is emptied, which also drops any
        // player and controls there, and then this row is cleared and given the WebView.
        if (webView.parent != itemView) {
            (webView.parent as? ViewGroup)?.removeAllViews()
            (itemView as? ViewGroup)?.apply {
                removeAllViews()
                addView(webView)
            }
            itemView.layoutParams?.let {
                // The card height is in dips, and it becomes 0 when the card gives none.
                it.height = UiUtils.pixelsFromDips(card.layout?.size?.height ?: 0, webView.context)
                itemView.layoutParams = it
            }
        }

        // An empty originalUrl means this WebView has never loaded, so a cached WebView keeps its
        // page across rebinds instead of reloading.
        if (webView.originalUrl.isNullOrEmpty()) {
            webView.settings?.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
                setSupportZoom(false)
                displayZoomControls = false
            }

            var urlString: String = card.parameters.path
            provider?.injectedParameters?.let {
                // The provider's injected parameters are added to the card path as query
                // parameters.
                urlString = ConnectionFactory.addQueryParameters(urlString, it)
            }
            webView.loadUrl(urlString)
        }

        // Reset height to wrap content when the card gives no size
        if (card.layout?.size == null) itemView.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = it
        }
    }

    companion object {
        /**
         * Fetches the URI synchronously with the cached OkHttp client and judges it by its
         * content-type. For example, "application/vnd.apple.mpegurl; charset=UTF-8" is cut to
         * "application/vnd.apple.mpegurl" and accepted. It returns true even when initializeVideo
         * finds an existing player and skips the callback.
         */
        fun checkUrl(uri: Uri, parent: ViewGroup, act: AppCompatActivity, callback: (ImaVideoView, RegularVideoControls) -> Unit): Boolean {
            val r = Request.Builder().method("GET", null).url(uri.toString()).build()
            try {
                val response = OkConnectionFactory.getCachedClient().newCall(r).execute()
                val header = response.headers["content-type"]?.substringBefore(';')?.trim()

                // HLS is accepted only as these exact spellings, ignoring parameters such as
                // charset. Any type starting with "video/" also passes, for example "video/mp4".
                if (header == "application/x-mpegURL" || header == "application/x-mpegurl" || header == "application/vnd.apple.mpegurl" || header?.indexOf("video/")==0) {
                    // The calling thread waits until the player is built on the main thread, so
                    // the callback has run before true is returned.
                    runBlocking(Dispatchers.Main) {
                        initializeVideo(uri, header, act, parent, callback)
                    }
                    response.close()
                    return true
                }
                // The response is closed on both the accepted and the rejected path.
                response.close()

            } catch (ex: Throwable) {
                // Any failure, network or parsing, ends in a false result.
                ex.message
            }
            return false
        }

        /**
         * Adds an ImaVideoView and its controls to the row, then passes both to the callback.
         */
        private fun initializeVideo(url: Uri, mimeType: String, act: AppCompatActivity, parent: ViewGroup, callback: (ImaVideoView, RegularVideoControls) -> Unit) {
            val context = parent.context
            // The R.id.plain view marks a row that already has a player, which keeps it to one
            // player per row.
            if (parent.findViewById<View>(R.id.plain) != null) {
                return
            }
            val newPlayer = ImaVideoView(context).apply {
                id = R.id.plain
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.setVideoURI(url, mimeType)
                // These parameters replace the generic ones set above, so the player is added to
                // the row with frame layout parameters.
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                parent.addView(this)
            }
            // The controls are added after the player, so they are drawn on top of it.
            val regularControls = RegularVideoControls(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setVideoView(newPlayer)
                parent.addView(this)
            }
            // The callback receives both views only after they are in the row.
            callback(newPlayer, regularControls)
        }
    }
}
