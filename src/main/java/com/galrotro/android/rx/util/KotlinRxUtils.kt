package com.galrotro.android.rx.util

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable

/** This RxJava 2 observable as an RxJava 1 one. */
fun <T> io.reactivex.Observable<T>.toV1(): rx.Observable<T> = RxJavaInterop.toV1Observable(this, BackpressureStrategy.BUFFER)

/** This RxJava 1 single as an RxJava 2 one. */
fun <T> rx.Single<T>.toV2(): io.reactivex.Single<T> = RxJavaInterop.toV2Single(this)

fun CompositeDisposable.hasDisposables(): Boolean = size() > 0
