package com.galrotro.android.sdk.auth

import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.Completable

/** The end of a sign-in, for the activity the sign-in page returns to. */
interface OAuthClientPrivate {
    /** Trades the sign-in's [code] for the user's token and keeps it. */
    fun completeSignIn(code: ProtectedString): Completable
}
