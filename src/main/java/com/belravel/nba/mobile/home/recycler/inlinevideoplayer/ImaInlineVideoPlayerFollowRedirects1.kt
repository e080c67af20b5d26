/*
 * Adapts a one-string callback to the (url, headers) callback shape by forwarding both arguments
 * and the callback to ImaInlineVideoPlayer.followRedirectsCallback2.
 */
package com.belravel.nba.mobile.home.recycler.inlinevideoplayer

class ImaInlineVideoPlayerFollowRedirects1
    internal constructor(private val callBack: (String) -> Unit)
    : (String, Map<String, String>) -> Unit {

    override fun invoke(url: String, map: Map<String, String>) {
        ImaInlineVideoPlayer.followRedirectsCallback2(callBack, url, map)
    }
}
