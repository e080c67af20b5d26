package com.galrotro.android.gson

/**
 * Marks an API method whose JSON is read and written leniently (GalroTroConverter).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Lenient
