package com.belravel.nba.mobile.home.recycler.inlinevideoplayer

import android.util.Log

import java.net.HttpCookie
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Open a connection to the URL without following redirects.
 * If it redirects, pass the redirect url and the cookie map to the callback
 *  on the main thread.
 * If not, pass the original url with an empty map.
 */

suspend fun followRedirectsWithCookie(url: String, callBack: (String, Map<String, String>) -> Unit){
        Log.e("redirectM48","url:"+url)
        // Redirects are turned off so the Location header can be read from the first response.
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        conn.requestMethod = "GET"
        try {
            conn.connect()
            if (conn.getHeaderField("Location") != null) {
                var cookieMap = HashMap<String, String>()
                if (conn.getHeaderField("set-cookie") != null) {
                    val cl: List<HttpCookie> = HttpCookie.parse(conn.getHeaderField("set-cookie"))
                    cookieMap["Cookie"] = cl.map {
                        it.name + "=" + it.value
                    }.joinToString("; ")
                }

                // The callback always runs on the main thread, whether or not a redirect came back.
                withContext(Dispatchers.Main) {
                    callBack(conn.getHeaderField("Location"), cookieMap)
                }

            } else {
                withContext(Dispatchers.Main) {
                    callBack(url, HashMap<String, String>())
                }
            }
        } finally {
            conn.disconnect()
        }
    }
