package com.galrotro.domain.common.model.error

/**
 * An error the API answered with; message is the text meant for the user.
 */
data class ApiError(val message: String?)
