/*
 * The contract and implementation for payout verification data. knownData prefills the form from
 * the signed-in user, and update maps the filled form to a request body, posts it for one payout
 * method, and turns any failure into a value.
 */
package com.galrotro.android.payoutverify.data

import com.galrotro.android.contract.AuthController
import com.galrotro.android.payoutverify.presentation.Field
import com.galrotro.android.payoutverify.presentation.VerifiableData
import com.galrotro.data.mapper.error.GalroTroApiFailure
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import kotlinx.coroutines.CancellationException
import java.text.SimpleDateFormat
import java.util.Locale

/** The payout verification's details: what is known of the user, and saving them to the API. */
interface PayoutVerifyRepository {
    /** The details known before the user enters any: the signed-in user's name and e-mail. */
    fun knownData(): VerifiableData

    /** Saves [data] for the payout method; null once saved, else why not. */
    suspend fun update(payoutMethodId: String, data: VerifiableData): GalroTroApiFailure?

    class Impl(
        private val api: UpdatePayoutFor1099Api,
        private val authController: AuthController,
        private val failureMapper: GalroTroRestrictedApiFailureMapper,
    ) : PayoutVerifyRepository {

        override fun knownData(): VerifiableData {
            // A signed-out user gets an empty form rather than an error.
            val user = authController.currentUser() ?: return VerifiableData()
            return VerifiableData(
                personal = VerifiableData.Form.Personal(
                    firstName = Field(user.firstName),
                    secondName = Field(user.lastName),
                    email = Field(user.email),
                ),
            )
        }

        // Failures come back as a value, not an exception. Any Exception from building the request
        // or from the call goes through failureMapper.
        override suspend fun update(payoutMethodId: String, data: VerifiableData): GalroTroApiFailure? = try {
            api.update(payoutMethodId, request(data))
            null
        } catch (e: CancellationException) {
            // CancellationException is rethrown first, so cancelling the calling coroutine stops
            // it instead of being reported as a failed update.
            throw e
        } catch (e: Exception) {
            failureMapper.map(e)
        }

        private fun request(data: VerifiableData) = with(data) {
            // Each form field sends its input as it is. The birth date is formatted as
            // year-month-day in the US locale, so 5 March 1990 becomes "1990-03-05" whatever the
            // device language, and a missing date stays null.
            PayoutVerificationRequest(
                firstName = personal.firstName.input,
                lastName = personal.secondName.input,
                email = personal.email.input,
                ssn = personal.ssn.input,
                dateOfBirth = personal.dateOfBirth.input?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) },
                streetAddress = address.streetAddress.input,
                secondaryAddress = address.secondaryAddress.input,
                city = address.city.input,
                state = address.state.input,
                postalCode = address.postalCode.input,
                routingNumber = bank.routingNumber.input,
                accountNumber = bank.accountNumber.userInput,
                acceptsStripeTerms = userAcceptsStripeTerms,
            )
        }
    }
}
