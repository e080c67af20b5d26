package com.galrotro.api.model.request

/**
 * Where a request stands: not made (or nothing to ask for), waiting, on the wire, done with nothing
 * more to fetch, done, or failed.
 */
enum class RequestState {
    NONE,
    PENDING,
    IN_FLIGHT,
    NO_MORE_DATA,
    COMPLETE,
    ERROR
}
