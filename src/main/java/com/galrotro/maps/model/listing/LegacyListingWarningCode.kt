package com.galrotro.maps.model.listing

/** A warning the listings API gives with a listing; a code it doesn't know reads as [UNKNOWN]. */
enum class LegacyListingWarningCode(val code: String) {
    UNKNOWN("unknown");

    companion object {
        fun fromCode(code: String?): LegacyListingWarningCode = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
