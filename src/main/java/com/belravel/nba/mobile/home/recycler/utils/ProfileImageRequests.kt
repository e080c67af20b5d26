package com.belravel.nba.mobile.home.recycler.utils

import android.util.Base64
import com.belravel.common.android.network.OkConnectionFactory
import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.util.config.Config
import java.io.File
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Uploads a photo for the account's profile [segment] to the content server, Base64 encoded, and
 * answers the URL where the server now serves it. Blocking.
 */
fun uploadImage2(segment: String?, file: File?): String {
    val image = Base64.encodeToString(file!!.readBytes(), Base64.NO_WRAP)
    val request = Request.Builder()
        .url(Config.BASE_URL + "profile/" + segment + "/image")
        .post(JSONObject().put("image", image).toString().toRequestBody("application/json".toMediaType()))
        .build()
    OkConnectionFactory.getCachedClient().newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} uploading ${file.name}")
        return JSONObject(response.body!!.string()).getString("url")
    }
}

/**
 * Saves fields of the account's profile [segment] and waits for the answer (not on the main
 * thread, which hands it on): the segment's fields as saved.
 */
fun saveProfileImage2(segment: String?, fields: ArrayList<KeyValuePair<out Any>>?): Any? {
    val saved = CompletableFuture<Any?>()
    BelravelAccountManager.updateProfileSegment(segment, ArrayList<KeyValuePair<*>>(fields.orEmpty()), object : BelravelAccountManager.AccountRequestListener {
        override fun onSuccess(requestType: AccountRequestType, response: Any) {
            saved.complete(response)
        }

        override fun onFailure(requestType: AccountRequestType, errorCode: Int, errorResponse: SSOErrorResponse) {
            saved.completeExceptionally(IOException(errorResponse.message))
        }
    })
    try {
        return saved.get()
    } catch (e: ExecutionException) {
        throw e.cause!!
    }
}
