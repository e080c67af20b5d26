/*
 * Keeps the current legacy seat type group in a BehaviorRelay and changes it through three
 * operations. processNewSeatTypes merges a newly arrived group into the stored one,
 * processSeatTypeUpdate replaces one entry, and getSeatTypesInResetState builds a disabled copy.
 * Each change emits a new group through the relay for subscribers.
 */
package com.galrotro.maps.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.maps.model.listing.LegacySeatTypeGroup
import com.galrotro.maps.model.listing.LegacySeatTypeMeta

class LegacyListingSeatTypesControllerImpl : LegacyListingSeatTypesController {
    /**
     * Created without a seed, so value is null until the first accept. The update method depends
     * on this.
     */
    override val seatTypes: BehaviorRelay<LegacySeatTypeGroup> =
        BehaviorRelay.create()

    /**
     * Only builds a value and never accepts it into the relay. Every ADA seat type and the
     * obstructed view come back with enabled = false, and an empty group is returned if nothing
     * was stored yet.
     */
    override fun getSeatTypesInResetState(): LegacySeatTypeGroup {
        return seatTypes.value
            ?.let { original ->
                LegacySeatTypeGroup(
                    adaSeatTypes = original.adaSeatTypes.map { it.copy(enabled = false) }.toSet(),
                    obstructedView = original.obstructedView?.copy(enabled = false)
                )
            }
            ?: LegacySeatTypeGroup(emptySet())
    }

    /**
     * The first group is stored as is. Later groups are merged by label: with existing labels A
     * and B and incoming B and C, the result holds the existing A and B unchanged plus the
     * incoming C.
     */
    override fun processNewSeatTypes(seatTypeGroup: LegacySeatTypeGroup) {
        val original: LegacySeatTypeGroup? = seatTypes.value

        seatTypes.accept(
            original?.let {
                // Keep the existing obstructed view when both groups have one
                val obstructedView =
                    if (original.obstructedView != null &&
                        seatTypeGroup.obstructedView != null
                    ) {
                        original.obstructedView
                    } else {
                        seatTypeGroup.obstructedView
                    }

                val types = it.adaSeatTypes.toMutableSet()
                // This label list is taken before the loop, so it holds only the stored seat types
                // and does not grow with additions.
                val labels = types.map { it.label }

                // Append only seat types whose labels are not present yet,
                // keeping the existing ones in place
                seatTypeGroup.adaSeatTypes.forEach { seatType ->
                    if (!labels.contains(seatType.label)) {
                        types.add(seatType)
                    }
                }

                LegacySeatTypeGroup(types, obstructedView)
            } ?: seatTypeGroup
        )
    }

    override fun processSeatTypeUpdate(seatTypeMeta: LegacySeatTypeMeta) {
        // Updates arriving before any group has been stored are dropped silently.
        val original: LegacySeatTypeGroup = seatTypes.value ?: return

        when (seatTypeMeta) {
            is LegacySeatTypeMeta.Accessible -> {
                // Matches the existing item by label, not by equality, so a changed enabled
                // still finds it.
                val types = original.adaSeatTypes.copyWithUpdatedItem(seatTypeMeta) { it.label == seatTypeMeta.label }

                seatTypes.accept(original.copy(adaSeatTypes = types))
            }
            is LegacySeatTypeMeta.ObstructedView -> {
                // Replaces the obstructed view outright, with no label check.
                seatTypes.accept(original.copy(obstructedView = seatTypeMeta))
            }
        }
    }
}
