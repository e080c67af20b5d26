/*
 * Gives Java callers an API error's message, unchanged, through a static method.
 */
package com.galrotro.api.util

import com.galrotro.domain.common.model.error.ApiError

object ApiUtils {

    @JvmStatic
    fun getDisplayMessage(error: ApiError): String? = error.message
}
