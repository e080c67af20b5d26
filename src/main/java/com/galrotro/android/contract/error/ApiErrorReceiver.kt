package com.galrotro.android.contract.error

import com.galrotro.domain.common.model.error.ApiError

/**
 * A view that shows an API error to the user and clears it again.
 */
interface ApiErrorReceiver {
    fun showError(error: ApiError)

    fun resetError()
}
