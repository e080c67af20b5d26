package com.galrotro.android.dayofevent.repository.prefetch

/** A "my tickets" feed item whose data can be kept offline. */
sealed interface Prefetchable {
    fun shouldPrefetch(): Boolean

    fun prefetchId(): PrefetchId

    interface EventTicketsPrefetchable : Prefetchable

    interface MembershipCardPrefetchable : Prefetchable

    sealed class PrefetchId {
        data class Valid(val value: String) : PrefetchId()
        object Invalid : PrefetchId()
    }
}
