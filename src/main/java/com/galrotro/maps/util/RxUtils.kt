/*
 * Gathers all items of a Flowable into one list presized by listSize, emitted once when the source
 * completes.
 */
package com.galrotro.maps.util

import io.reactivex.FlowableTransformer

object RxUtils {
  @JvmStatic
  fun <T> efficientCollect(listSize: Int): FlowableTransformer<T, List<T>> =
    FlowableTransformer { flowable ->
      flowable
        .collect<List<T>>({ NoCopyArrayList<T>(listSize) }, { list, item -> (list as NoCopyArrayList<T>).add(item) })
        .toFlowable()
    }
}
