package com.galrotro.data.mapper.error

import retrofit2.HttpException

/** The body of an HTTP error answer. */
class HttpExceptionMapper {
    fun map(exception: HttpException): String? = exception.response()?.errorBody()?.string()
}
