package com.galrotro.android.rx.scheduler

import rx.Scheduler

/** The SDK's RxJava 1 schedulers, one per kind of work. */
interface RxSchedulerFactory {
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
