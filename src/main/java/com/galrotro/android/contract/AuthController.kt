package com.galrotro.android.contract

import com.galrotro.android.sdk.user.User
import io.reactivex.Observable

/** Who is signed in to the SDK. */
interface AuthController {
    fun isLoggedIn(): Boolean

    /** The signed-in user as last synced with the API, or null. */
    fun currentUser(): User?

    fun updateUser(user: User)

    /** Emits the current sign-in state, then each change of it. */
    fun loggedInChanges(): Observable<Boolean>
}
