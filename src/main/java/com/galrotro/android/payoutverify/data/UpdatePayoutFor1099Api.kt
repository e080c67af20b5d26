/*
 * A Retrofit API and its request body. update posts the verification details for one payout
 * method, with the Gson field names set by SerializedName, and returns the response as a raw
 * JsonObject.
 */
package com.galrotro.android.payoutverify.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Sends the details that the payout method's tax form (1099) needs. */
interface UpdatePayoutFor1099Api {
    /**
     * The id fills {id} in the relative path, which is resolved against the Retrofit instance's
     * base URL. As a suspend function, a non-2xx response throws, and the repository maps that to
     * a failure.
     */
    @POST("payout_methods/{id}/verification")
    suspend fun update(@Path("id") payoutMethodId: String, @Body details: PayoutVerificationRequest): JsonObject
}

/** The verified details as the API takes them. */
data class PayoutVerificationRequest(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("ssn") val ssn: String?,
    @SerializedName("date_of_birth") val dateOfBirth: String?,
    @SerializedName("address_line1") val streetAddress: String?,
    @SerializedName("address_line2") val secondaryAddress: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("routing_number") val routingNumber: String?,
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("accepts_stripe_terms") val acceptsStripeTerms: Boolean,
)
