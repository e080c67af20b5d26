/*
 * Holds a place's city and state; either may be null.
 */
package com.galrotro.domain.common.model

data class CityLocation(
    val city: String?,
    val state: String?,
)
