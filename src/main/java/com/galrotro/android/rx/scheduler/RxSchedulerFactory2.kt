package com.galrotro.android.rx.scheduler

import io.reactivex.Scheduler

/** The SDK's RxJava 2 schedulers, one per kind of work. */
interface RxSchedulerFactory2 {
    fun io(): Scheduler
    fun computation(): Scheduler
    fun main(): Scheduler
    fun api(): Scheduler
    fun checkout(): Scheduler
    fun notification(): Scheduler
    fun logger(): Scheduler
    fun stateWrite(): Scheduler
    fun trampoline(): Scheduler
}
