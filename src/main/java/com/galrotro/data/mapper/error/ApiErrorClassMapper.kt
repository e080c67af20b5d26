package com.galrotro.data.mapper.error

import com.galrotro.domain.common.model.error.ApiError
import com.google.gson.JsonParser

/** Reads the API's error answer ({"error": ...} or {"message": ...}), or null when it is none. */
class ApiErrorClassMapper {
    fun map(body: String?): ApiError? = runCatching {
        val json = JsonParser.parseString(body).asJsonObject
        (json.get("message") ?: json.get("error"))?.asString?.let(::ApiError)
    }.getOrNull()
}
