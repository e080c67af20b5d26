package com.galrotro.android.mvp

import javax.inject.Scope

/** One instance per screen that hosts a presenter. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MvpHostScope
