package com.galrotro.domain.common.model.event

/**
 * How an event's tickets are sold, as the listings API names it; a name it doesn't know reads as
 * [UNKNOWN].
 */
enum class LegacyEventSaleMode(val value: String) {
    UNKNOWN("unknown");

    companion object {
        fun getEnumForValue(value: String?): LegacyEventSaleMode? = values().firstOrNull { it.value == value }
    }
}
