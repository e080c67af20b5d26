/*
 * Gson model of the signed-in user's account. SerializedName maps each property from its
 * snake_case API field, so a Kotlin name can differ from its JSON key, as phoneNumber does from
 * mobile_phone.
 */
package com.galrotro.api.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's account, as the API returns it.
 */
data class AuthUser(
    @SerializedName("id") val id: Long,
    @SerializedName("username") val username: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("mobile_phone") val phoneNumber: String?,
    @SerializedName("image") val profileImage: String?,
    @SerializedName("verified_contact_methods") val verifiedContactMethods: VerifiedContactMethods?,
) {
    /**
     * Lists of the user's e-mail addresses and phone numbers marked as verified; both lists, and
     * the object holding them, are declared nullable for when the API leaves them out.
     */
    data class VerifiedContactMethods(
        @SerializedName("emails") val verifiedEmails: List<String>?,
        @SerializedName("phones") val verifiedPhones: List<String>?,
    )
}
