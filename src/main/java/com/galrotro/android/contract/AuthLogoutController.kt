package com.galrotro.android.contract

/** Signs the user out of the SDK. */
interface AuthLogoutController {
    fun logout()
}
