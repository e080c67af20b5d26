package com.belravel.nba.mobile.home.recycler.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belravel.common.android.network.OkConnectionFactory
import com.belravel.common.android.util.DLog
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.infogate.data.CountryData
import com.belravel.nba.mobile.infogate.data.StateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Both fetches return null instead of throwing, so callers must handle null for every failure
 * case.
 */
object CardSSOFormH16NetworkHelper {

    /**
     * Asynchronously fetch country data from server
     */
    suspend fun getCountryList(context: Context): CountryData? = withContext(Dispatchers.IO) {
        // Stays null on a non-success status, a missing body, or any exception caught below.
        var countryData: CountryData? = null

        try {
            // Get the URL for fetching the country list from resources
            val url = context.resources.getString(R.string.country_path)
            Log.d("SSOFormNetworkHelper", "Get country list")

            // Build and execute the request using the cached client
            val request = Request.Builder().url(url).build()
            val client = OkConnectionFactory.getCachedClient()
            // execute() blocks the calling thread, which is why the body runs inside
            // withContext(Dispatchers.IO).
            val response = client.newCall(request).execute()

            // Check if the response is successful and has a body
            if (response.isSuccessful && response.body != null) {
                // Read the response body as a string
                val type = object : TypeToken<CountryData>() {}.type
                // A response body can be read only once, so it is read into a string that both the
                // log and the parser use.
                val responseStr = response.body!!.string()
                DLog.v("SSOFormNetworkHelper", "Country list response ${responseStr}")

                // Parse the response body string as a JSON object into a `CountryData` instance
                countryData = Gson().fromJson<CountryData>(responseStr, type)
            } else {
                response.close()
                Log.w("SSOFormNetworkHelper", "Failed to fetch country data from: $url")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("SSOFormNetworkHelper", e)
        }

        countryData
    }

    /**
     * Asynchronously fetch state data from server
     */
    suspend fun getStateList(context: Context, countryId: String): StateData? = withContext(Dispatchers.IO) {
        var stateData: StateData? = null

        try {
            // Get the URL for fetching the state list from resources
            val url = context.resources.getString(R.string.state_path) + countryId + ".json"
            Log.d("SSOFormNetworkHelper", "Get state list")

            // Build and execute the request using the cached client
            val request = Request.Builder().url(url).build()
            val client = OkConnectionFactory.getCachedClient()
            val response = client.newCall(request).execute()

            // Check if the response is successful and has a body
            if (response.isSuccessful && response.body != null) {
                // Read the response body as a string
                val type = object : TypeToken<StateData>() {}.type
                val responseStr = response.body!!.string()
                DLog.v("SSOFormNetworkHelper", "State list response ${responseStr}")

                // Parse the response body string as a JSON object into a `StateData` instance
                stateData = Gson().fromJson<StateData>(responseStr, type)
            } else {
                response.close()
                Log.w("SSOFormNetworkHelper", "Failed to fetch state data from: $url")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("SSOFormNetworkHelper", e)
        }

        stateData
    }
}
