package com.galrotro.maps.mapbox.hybrid

import io.reactivex.Observable

/** The values [mapper] maps to something, leaving out those it maps to null. */
internal fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    concatMapIterable { listOfNotNull(mapper(it)) }
