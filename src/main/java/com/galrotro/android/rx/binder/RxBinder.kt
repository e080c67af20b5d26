package com.galrotro.android.rx.binder

import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import rx.Observable
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Binds RxJava 1 streams to a screen: their items reach it on the main thread until [unbindAll],
 * and their errors go to the [tracker].
 */
class RxBinder(private val rxSchedulerFactory: RxSchedulerFactory, private val tracker: BinderTracker) {
    /** Hears the errors of bound streams. */
    fun interface BinderTracker {
        fun onError(error: Throwable)
    }

    private val subscriptions = CompositeSubscription()

    fun <T> bind(observable: Observable<T>, onNext: Action1<T>) {
        subscriptions.add(observable.observeOn(rxSchedulerFactory.main()).subscribe(onNext, Action1 { tracker.onError(it) }))
    }

    fun <T> bind(observable: Observable<T>, onNext: Action1<T>, onError: Action1<Throwable>) {
        subscriptions.add(observable.observeOn(rxSchedulerFactory.main()).subscribe(onNext, Action1 {
            tracker.onError(it)
            onError.call(it)
        }))
    }

    fun unbindAll() = subscriptions.clear()
}
