/*
 * Runs a JDK HttpServer on a free port whose /clip path answers 302 with a Location pointing at
 * /cdn/clip.mp4 and a Set-Cookie header. It then calls followRedirectsWithCookie on an IO
 * coroutine. The callback must receive the redirect target and a Cookie header that carries only
 * the name=value part, without the Path attribute. Meanwhile the main thread polls for the
 * callback while draining the main looper, so a callback posted to the main thread can run.
 */
package com.belravel.nba.mobile.home.recycler.inlinevideoplayer

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The inline video's URL is followed through a redirect, whose cookie goes on with it. */
@RunWith(RobolectricTestRunner::class)
class FollowRedirectsWithCookieTest {
    @Test
    fun aRedirectHandsOnItsLocationAndItsCookie() {
        // Port 0 lets the system choose a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val video = "http://localhost:${server.address.port}/cdn/clip.mp4"
        server.createContext("/clip") { exchange ->
            exchange.responseHeaders.add("Location", video)
            exchange.responseHeaders.add("Set-Cookie", "session=abc; Path=/")
            // A length of -1 sends the 302 with no body.
            exchange.sendResponseHeaders(302, -1)
            exchange.close()
        }
        server.start()
        var followed: Pair<String, Map<String, String>>? = null
        GlobalScope.launch(Dispatchers.IO) {
            followRedirectsWithCookie("http://localhost:${server.address.port}/clip") { url, headers -> followed = url to headers }
        }
        // Up to 501 rounds of about 10 ms each; the loop ends without failing so that the
        // assertions below report a missing callback.
        for (i in 0..500) {
            if (followed != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        server.stop(0)
        assertTrue(followed != null)
        assertEquals(video to mapOf("Cookie" to "session=abc"), followed)
    }
}
