package com.galrotro.maps

import arrow.core.Option
import io.reactivex.Observable

/** The access code that unlocks an event's restricted listings, when the user has one. */
fun interface AccessCodeProvider {
    fun accessCode(): Observable<Option<AccessCode>>

    data class AccessCode(val code: String?)
}
