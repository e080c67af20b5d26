/*
 * True for non-null text whose length is one or more.
 */
package com.galrotro.kotlin.extensions

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
