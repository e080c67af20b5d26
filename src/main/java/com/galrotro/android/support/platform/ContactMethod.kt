/*
 * Models three ways to reach support: a call, an e-mail with optional subject and body, and a chat
 * with optional notes and tags. Being parcelable, each can travel in a Bundle. Being sealed, a
 * when over it needs no else branch.
 */
package com.galrotro.android.support.platform

import android.os.Parcelable
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber
import kotlinx.parcelize.Parcelize

/** One way to reach support within a [SupportCategory]. */
sealed class ContactMethod : Parcelable {
    abstract val title: String

    @Parcelize
    data class CallContactMethod(override val title: String, val phoneNumber: PhoneNumber) : ContactMethod()

    @Parcelize
    data class EmailContactMethod(
        override val title: String,
        val email: EmailAddress,
        val subject: String?,
        val body: String?,
    ) : ContactMethod()

    @Parcelize
    data class ChatContactMethod(override val title: String, val notes: String?, val tags: List<String>?) : ContactMethod()
}
