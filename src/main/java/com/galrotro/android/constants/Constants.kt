package com.galrotro.android.constants

import android.net.Uri

object Constants {
    object Urls {
        /** The ticketing service's help pages. */
        val SUPPORT: Uri = Uri.parse("https://support.galrotro.com/")
    }
}
