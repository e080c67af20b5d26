package com.galrotro.data.mapper.error

import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.error.ApiError

/** Why a call to the ticketing API failed, as the screens tell the user. */
sealed class GalroTroApiFailure {
    /** The API answered with an error. */
    data class Api(val error: ApiError) : GalroTroApiFailure()

    /** The call needs a signed-in user and the API no longer takes the user's sign-in. */
    object SignedOut : GalroTroApiFailure()

    /** No answer, or one that can't be read. */
    data class Unknown(val failure: UnknownDomain.Failure) : GalroTroApiFailure()
}
