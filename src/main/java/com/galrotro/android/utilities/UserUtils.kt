package com.galrotro.android.utilities

import android.content.Context
import android.content.res.Resources
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.android.common.R
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.SgUserImages
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown
import kotlin.jvm.JvmStatic

object UserUtils {
    /**
     * Null whenever the first name is missing or empty, even if a last name exists.
     */
    fun getUserDisplayName(context: Context, authUser: AuthUser): String? {
        val firstName = authUser.firstName
        return if (firstName.isNullOrEmpty()) {
            // we don't really know our name, so just say nothing.
            null
        } else {
            val lastName = authUser.lastName
            if (lastName.isNullOrEmpty()) {
                context.getString(
                    R.string.sg_settings_name_first_fmt,
                    firstName
                )
            } else {
                context.getString(
                    R.string.sg_settings_name_first_and_last_fmt,
                    firstName,
                    lastName
                )
            }
        }
    }

    /**
     * Generic name formatter that adapts to the recipient type to know how to
     * format the name
     *
     * @param recipient The recipient to display
     * @return Formatted name
     */
    @JvmStatic
    fun getDisplayName(recipient: TransferRecipient, resources: Resources): String? {
        return when (recipient) {
            is TransferRecipientEmail -> {
                recipient.email
            }
            is TransferRecipientPhone -> {
                recipient.phone
            }
            is TransferRecipientUnknown -> {
                resources.getString(R.string.sg_transfer_recipient_unknown)
            }
            else -> {
                // Any recipient that is not email, phone or unknown must be an SgUser. Any other
                // type throws ClassCastException.
                val user = recipient as SgUser
                // An empty or null short name falls back to the username, which may itself be
                // null.
                user.shortFullName.takeUnless { it.isNullOrEmpty() } ?: user.username
            }
        }
    }

    /**
     * The username on an account with an @ on the front, or the email if there isn't a username
     *
     * @return username or email
     */
    @JvmStatic
    fun getAccountIdentifier(user: AuthUser): String? {
        // Username takes precedence over email. For example, username "ann" gives "@ann". Null
        // when both are empty.
        return if (!user.username.isNullOrEmpty()) {
            getUsernameWithSymbol(user.username)
        } else if (!user.email.isNullOrEmpty()) {
            user.email
        } else {
            null
        }
    }

    /**
     * Callers here pass only non-empty usernames.
     */
    private fun getUsernameWithSymbol(username: String?): String {
        return "@$username"
    }
    // region Verified Contact Methods
    /**
     * Determine if the given email is a verified email for the given user account
     *
     * @param user
     * @param email
     * @return true if the email provided matches a verified email in the user account object
     */
    fun isVerifiedEmail(user: AuthUser, email: String?): Boolean {
        // A missing email or a missing verified list means "not verified" rather than an error.
        if (email == null) {
            return false
        }
        if (user.verifiedContactMethods == null) {
            return false
        }
        if (user.verifiedContactMethods!!.verifiedEmails == null) {
            return false
        }
        // Exact, case-sensitive match. Unlike phones, no normalization is applied.
        return user.verifiedContactMethods!!.verifiedEmails!!.contains(email)
    }

    /**
     * Determine if the given phone is a verified phone for the given user account
     *
     * @param user
     * @param phoneNumber
     * @return true if the phone provided matches a verified phone in the user account object
     * @throws IllegalArgumentException from phone number formatting
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun isVerifiedPhone(user: AuthUser, phoneNumber: String?): Boolean {
        if (phoneNumber == null) {
            return false
        }
        if (user.verifiedContactMethods == null) {
            return false
        }
        if (user.verifiedContactMethods!!.verifiedPhones == null) {
            return false
        }
        // Both sides are formatted with the device's default locale before comparing. A formatting
        // IllegalArgumentException propagates to the caller.
        val formattedPhone =
            PhoneNumbers.formatPhoneNumberWithDefaultLocale(phoneNumber)
        // Returns on the first verified phone that matches.
        for (verifiedPhone in user.verifiedContactMethods!!.verifiedPhones!!) {
            // If the numbers match after normalization, then we have a match
            if (PhoneNumbers.formatPhoneNumberWithDefaultLocale(verifiedPhone) == formattedPhone) {
                return true
            }
        }
        return false
    }

    // endregion
// region helper methods for various user objects
    /**
     * @returns Whether the given phone matches the account's phone number
     */
    fun isAccountPhone(user: AuthUser, phone: String?): Boolean {
        // Empty input returns false before any formatting, so the formatter never receives an
        // empty number.
        if (phone.isNullOrEmpty()) {
            return false
        }
        if (user.phoneNumber.isNullOrEmpty()) {
            return false
        }
        val formattedPhone =
            PhoneNumbers.formatPhoneNumberWithDefaultLocale(phone)
        return formattedPhone.equals(
            PhoneNumbers.formatPhoneNumberWithDefaultLocale(
                user.phoneNumber!!
            ),
            ignoreCase = true
        )
    }

    /**
     * The last name is cut to its first character. For example, "Ann" and "Lee" are formatted with
     * "L". With no last name, the first name is returned without using the format string.
     */
    private fun getShortFullName(context: Context, authUser: AuthUser): String? {
        val firstName = authUser.firstName
        return if (firstName.isNullOrEmpty()) {
            // we don't really know our name, so just say nothing.
            null
        } else {
            val lastName = authUser.lastName
            if (lastName.isNullOrEmpty()) {
                firstName
            } else {
                context.getString(
                    R.string.sg_settings_name_first_and_last_fmt,
                    firstName,
                    lastName.first().toString()
                )
            }
        }
    }

    /**
     * The username fills two constructor positions. Both derived names are null when the first
     * name is empty.
     */
    fun toSgUser(context: Context, authUser: AuthUser) =
        SgUser(
            authUser.username,
            authUser.firstName,
            authUser.lastName,
            getUserDisplayName(context, authUser),
            getShortFullName(context, authUser),
            authUser.username,
            SgUserImages(authUser.profileImage),
            authUser.id,
        )
}
