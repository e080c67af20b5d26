/*
 * Carries the payout method between a navigation Bundle and the screen under three fixed keys.
 */
package com.galrotro.android.payoutverify.view

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galrotro.api.model.sales.PayoutMethod

/** The payout verification's arguments: the payout method to verify. */
data class PayoutVerifyFragmentArgs(val payoutMethod: PayoutMethod) : NavArgs {
    /**
     * Writes the same three keys that fromBundle reads back.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString(ID, payoutMethod.id)
        putString(TYPE, payoutMethod.type)
        putString(DESCRIPTION, payoutMethod.description)
    }

    companion object {
        private const val ID = "payoutMethod.id"
        private const val TYPE = "payoutMethod.type"
        private const val DESCRIPTION = "payoutMethod.description"

        @JvmStatic
        fun fromBundle(bundle: Bundle): PayoutVerifyFragmentArgs {
            // Only the id is required: a missing id throws IllegalArgumentException, while a
            // missing type or description becomes null.
            val id = requireNotNull(bundle.getString(ID)) { "No payout method to verify" }
            return PayoutVerifyFragmentArgs(PayoutMethod(id, bundle.getString(TYPE), bundle.getString(DESCRIPTION)))
        }
    }
}
