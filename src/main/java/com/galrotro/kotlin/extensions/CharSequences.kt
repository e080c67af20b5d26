/*
 * Text checks that are true only for non-null, non-empty or non-blank text.
 */
package com.galrotro.kotlin.extensions

fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
