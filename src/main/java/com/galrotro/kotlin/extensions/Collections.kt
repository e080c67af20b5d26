/*
 * True for a non-null collection with at least one element.
 */
package com.galrotro.kotlin.extensions

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
