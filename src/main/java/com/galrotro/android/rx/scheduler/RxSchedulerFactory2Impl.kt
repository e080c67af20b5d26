/*
 * Serves the RxJava 2 schedulers it was built with, one fixed instance per kind of work, so every
 * caller asking for the same kind shares one scheduler.
 */
package com.galrotro.android.rx.scheduler

import io.reactivex.Scheduler

/**
 * It holds only the given schedulers, and it never makes or swaps one.
 */
class RxSchedulerFactory2Impl(
    private val io: Scheduler,
    private val computation: Scheduler,
    private val main: Scheduler,
    private val api: Scheduler,
    private val checkout: Scheduler,
    private val notification: Scheduler,
    private val logger: Scheduler,
    private val stateWrite: Scheduler,
    private val trampoline: Scheduler
) : RxSchedulerFactory2 {
    override fun io() = io
    override fun computation() = computation
    override fun main() = main
    override fun api() = api
    override fun checkout() = checkout
    override fun notification() = notification
    override fun logger() = logger
    override fun stateWrite() = stateWrite
    override fun trampoline() = trampoline
}
