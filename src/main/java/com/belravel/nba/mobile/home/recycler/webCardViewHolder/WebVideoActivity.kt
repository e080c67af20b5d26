/*
 * Loads a web page named in the launching intent and watches its requests: the first GET whose
 * path contains "m3u8" goes to WebCardViewHolder.checkUrl, which may hand a native player to
 * onReplace. onReplace keeps that player with its media URI and MIME type, hides the web view,
 * applies the intent's start position and auto-play flag, and logs player events. onPause stores
 * and broadcasts the position and then releases the player. onResume gives the player its stored
 * source again and seeks back.
 */
package com.belravel.nba.mobile.home.recycler.webCardViewHolder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.belravel.common.android.ui.hide
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.home.recycler.WebCardViewHolder
import com.belravel.nba.mobile.video.chromecast.RegularVideoControls
import com.belravel.nba.mobile.video.ima.ImaVideoView
import com.belravel.nba.mobile.video.ima.VideoPlayerInterface
import com.google.android.exoplayer2.ExoPlaybackException
import kotlinx.coroutines.Job

class WebVideoActivity : AppCompatActivity(R.layout.web_activity) {
    companion object {
        val BROADCAST_ACTION = "webvidoeActivity_position"
        val EXTRA_VIDEO_POSITION = "webvidoeActivity_position"
        val EXTRA_AUTO_PLAY = "playe when ready"
    }

    var videoURL: Uri? = null
    var mimeType: String? = null
    val root by lazy { findViewById<RelativeLayout>(R.id.web_activity_root) }
    val webView by lazy { findViewById<WebView>(R.id.web_activity_web) }
    var videoView: ImaVideoView? = null
    /**
     * -1 means no saved position. onResume seeks only when the value is above -1.
     */
    var videoPosition = -1
    val pathList = ArrayList<Uri>()
    var job: Job? = null
    /**
     * Set once a playlist request is accepted or a player arrives, so later m3u8 requests are not
     * handed over again.
     */
    var hasVideo = false
    /**
     * The getter builds a new client on every read. It is read only in onCreate.
     */
    private val webViewClient: WebViewClient
        get() = object : WebViewClient() {
            // Hands the first HLS playlist request over to the native video player
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {

                if (request.url?.path?.contains("m3u8") == true &&
                    request.method == "GET" &&
                    !hasVideo
                ) {
                    val url = request.url
                    // hasVideo is set only when checkUrl returns true. If it returns false, the
                    // next m3u8 request is tried again.
                    if (WebCardViewHolder.checkUrl(url, root, this@WebVideoActivity, this@WebVideoActivity::onReplace))
                        hasVideo = true
                }
                // The request is not blocked. It still loads in the web view as usual.
                return super.shouldInterceptRequest(view, request)
            }

        }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        webView.webViewClient = webViewClient
        webView.settings.apply {
            javaScriptEnabled = true
        }

        // The `!!` throws if the intent lacks this extra.
        webView.loadUrl(intent.getStringExtra("Web activity extra url")!!)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun onReplace(player: ImaVideoView, controls: RegularVideoControls) {
        // Only the first player is kept. Any later one is released at once.
        if (videoView != null) {
            player.release()
            return
        }
        hasVideo = true
        videoView = player
        // The URI and MIME type of media item 0 are copied here because onPause releases the
        // player and onResume needs them to set the source again.
        videoURL = player.getExoPlayer()!!.getMediaItemAt(0).playbackProperties?.uri
        mimeType = player.getExoPlayer()!!.getMediaItemAt(0).playbackProperties?.mimeType
        webView.hide()
        // The rotate button ends the activity instead of rotating.
        controls.rotateScreenButton.setOnClickListener {
            finish()
        }
        if (intent.hasExtra(EXTRA_VIDEO_POSITION))
            // Because hasExtra is checked first, the default 0 is never used.
            controls.seekTo(this.intent.getIntExtra(EXTRA_VIDEO_POSITION, 0))
        if(this.intent.getBooleanExtra(EXTRA_AUTO_PLAY, false)){
            controls.play()
        }
        controls.addPlayerCallback(object : VideoPlayerInterface.PlayerCallback {
            val tag = "WEBVIDEOACTIVITY"
            override fun onPlay() {
                Log.e(tag, "play called")
            }

            override fun onCompleted() {
                Log.e(tag, "video complete")
            }

            override fun onError() {
                Log.e(tag, "video error: ${player.getExoPlayer()?.getMediaItemAt(0)?.playbackProperties?.uri}")
                player.getExoPlayer()?.apply {
                    playerError?.apply {
                        // the renderer's details are there only for a renderer's error
                        if (type == ExoPlaybackException.TYPE_RENDERER) {
                            Log.e(tag, "format:${rendererFormat?.containerMimeType}")
                            Log.e(tag, "message:${rendererException?.message}")
                            rendererException.printStackTrace()
                            Log.e(tag, "renderName:${rendererName}")
                        }
                        Log.e(tag, "source:${type}")
                    }

                }
            }

            override fun onPrepared() {
                Log.e(tag, "video prepared")
            }

        })
    }


    override fun onPause() {
        super.onPause()
        videoView?.apply {
            // The position is read before release. For example, pausing at 12000 stores 12000, and
            // onResume then seeks to 12000.
            videoPosition = currentPosition
            // The action string and the extra key are the same constant value.
            val intent = Intent(BROADCAST_ACTION)
            intent.putExtra(EXTRA_VIDEO_POSITION, currentPosition)
            sendBroadcast(intent)
        }
        videoView?.release()
    }

    override fun onResume() {
        super.onResume()
        // The `!!` throws if either value stayed null when onReplace read it.
        videoView?.setVideoURI(videoURL!!, mimeType!!)
        if (videoPosition > -1) videoView?.seekTo(videoPosition)
    }
}
