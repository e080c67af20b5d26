package com.galrotro.android.utilities.chrome

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens web pages for the SDK's screens. */
interface CustomTabsController {
    fun openUrl(url: String)
}

/** Opens pages in the user's browser, from the app's [context]. */
class CustomTabsControllerImpl(private val context: Context, private val allowColdStart: Boolean) : CustomTabsController {
    override fun openUrl(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
