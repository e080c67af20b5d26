/*
 * Shows a bottom-sheet dialog that confirms a listing, with a title pluralised by ticket quantity
 * and a button that dismisses the sheet. newInstance sets the quantity before the dialog is
 * created, and onCreate reads it once to build the title. The quantity is saved with the dialog's
 * own state, under QUANTITY_KEY.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleNflListingSuccessBottomSheetBinding
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog

class TicketSaleNFLSuccessBottomSheetDialog(context: Context) : GalroTroBottomSheetDialog(context) {

    /**
     * Zero until newInstance or a restore sets it. It must hold its final value before onCreate,
     * because the title is never rebuilt later.
     */
    private var quantity = 0

    override fun onSaveInstanceState(): Bundle {
        return super.onSaveInstanceState().apply { putAll(bundleOf(QUANTITY_KEY to quantity)) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // getInt yields 0 if the key is absent. It is read first: the restore runs onCreate, which
        // builds the title from it, and shows the dialog again if it was showing.
        quantity = savedInstanceState.getInt(QUANTITY_KEY)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            SgTicketSaleNflListingSuccessBottomSheetBinding.inflate(layoutInflater)
        // The first quantity picks the plural form and the second fills in the number. For
        // example, 1 selects the singular string and 3 the plural one, each showing its count.
        binding.title.text =
            context.resources.getQuantityString(
                R.plurals.sg_ticket_sale_nfl_listing_success_title,
                quantity,
                quantity
            )
        binding.continueButton.setOnClickListener {
            dismiss()
        }
        setContentView(binding.root)
    }

    companion object {
        const val QUANTITY_KEY = "SUCCESS_QUANTITY"

        /**
         * The quantity is assigned inside also, right after construction, so it is set before any
         * caller can show the dialog.
         */
        fun newInstance(context: Context, quantity: Int): TicketSaleNFLSuccessBottomSheetDialog {
            return TicketSaleNFLSuccessBottomSheetDialog(context).also {
                it.quantity = quantity
            }
        }
    }
}
