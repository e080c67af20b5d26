package com.galrotro.domain.common.constraint

/** A feature that the host app turns on or off. */
data class FeatureFlag(val id: Id, val enabled: Boolean) {
    enum class Id
}
