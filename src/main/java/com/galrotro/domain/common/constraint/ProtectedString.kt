package com.galrotro.domain.common.constraint

/** A secret (a sign-in code, a token) that never shows in logs: toString hides it. */
class ProtectedString(val value: String) {
    override fun toString() = "ProtectedString(****)"

    override fun equals(other: Any?) = other is ProtectedString && other.value == value

    override fun hashCode() = value.hashCode()
}
