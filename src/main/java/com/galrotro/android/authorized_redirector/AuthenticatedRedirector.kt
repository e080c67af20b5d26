package com.galrotro.android.authorized_redirector

import android.content.Context

/** Sends a signed-out user to the sign-in page before a screen that needs their account. */
interface AuthenticatedRedirector {
    fun isSignedIn(): Boolean

    /** Opens the sign-in page from [context]; it returns to the app signed in. */
    fun redirectToSignIn(context: Context)
}
