/*
 * Parcelable seat-type options, each a label with an enabled flag; the sealed class limits them to
 * the two variants below.
 */
package com.galrotro.maps.model.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LegacySeatTypeMeta: Parcelable {
    abstract val label: String
    abstract val enabled: Boolean
    /**
     * Returns the same variant with the same label and only enabled replaced, so callers can
     * toggle any option without checking its type.
     */
    abstract fun makeCopy(enabled: Boolean): LegacySeatTypeMeta

	@Parcelize
	data class ObstructedView(
		override val label: String = "",
		override val enabled: Boolean,
	) : LegacySeatTypeMeta() {
		override fun makeCopy(enabled: Boolean) = copy(enabled = enabled)
	}

	@Parcelize
	data class Accessible(
		override val label: String,
		override val enabled: Boolean,
	) : LegacySeatTypeMeta() {
		override fun makeCopy(enabled: Boolean) = copy(enabled = enabled)
	}
}
