package com.galrotro.domain.common.failure.domain

/** Failures that belong to no domain of their own. */
object UnknownDomain {
    class Failure(val cause: Throwable?)

    /** Turns an error into its [Failure]. */
    class Mapper {
        fun map(throwable: Throwable): Failure = Failure(throwable)
    }
}
