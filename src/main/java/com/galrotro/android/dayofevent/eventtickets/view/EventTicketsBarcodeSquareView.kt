/*
 * Renders one ticket as an Epoxy-driven card, with the barcode area above a vertical list of
 * ticket labels. onChanged expects every lateinit prop to be set, or it throws
 * UninitializedPropertyAccessException. It sends the ticket to the barcode view through the base
 * class, feeds the label models to an internal controller whose adapter backs the recycler, and
 * rewires the click handlers.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.getViewInjector
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsSquareTicketViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.barcode.BarcodeUtil

import java.util.Date

import javax.inject.Inject

class EventTicketsBarcodeSquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EventTicketsCard(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's views directly to the card.
     */
    private val binding = SgeTicketsEventTicketsSquareTicketViewBinding.inflate(layoutInflater(), this)

    @Inject
    lateinit var clientId: String


    @ModelProp
    override lateinit var ticket: EventTicket

    @ModelProp
    override lateinit var colors: Colors

    @ModelProp
    lateinit var ticketGroup: EventTicketGroup

    @ModelProp
    lateinit var data: List<EpoxyModel<*>>

    @ModelProp
    override lateinit var displayMode: EventTicketGroup.DisplayMode

    /**
     * NullOnRecycle makes Epoxy reset the listener to null when the view is recycled, so a reused
     * card never calls back with a stale ticket.
     */
    @ModelProp(options = [ModelProp.Option.NullOnRecycle])
    var ticketIconClickListener: ((EventTicket, EventTicketGroup) -> Unit)? = null

    @ModelProp(options = [ModelProp.Option.NullOnRecycle])
    var ticketCardClickListener: ((EventTicket, EventTicketGroup) -> Unit)? = null

    @set:ModelProp
    override var isOnlyItem by RequestLayoutOnSetDelegate(false)

    /**
     * This defaults to the construction time. As a model prop it takes part in model comparison,
     * so a new sync time makes Epoxy rebind the card even when the ticket is unchanged.
     */
    @ModelProp
    var syncTimestamp: Date = Date()

    private val epoxyController = NoDuplicateSimpleEpoxyController()

    override val eventTicketMsvView: EventTicketMsv
        get() = binding.eventTicketMsv

    override var brightnessModeEnabled: Boolean = false

    /**
     * Calling super first makes the barcode view show the current ticket before the labels and
     * listeners are refreshed.
     */
    override fun onChanged() {
        super.onChanged()

        epoxyController.setModels(data)
        binding.eventTicketMsv.clickListener = {
            ticketIconClickListener?.invoke(
                it,
                ticketGroup
            )
        }
        // Returning true consumes the long press, so the card's click listener does not also fire.
        setOnLongClickListener {
            binding.eventTicketMsv.eventLongClickListener(ticket)
            return@setOnLongClickListener true
        }
        setOnClickListener { ticketCardClickListener?.invoke(ticket, ticketGroup) }
        binding.adHocInfo.setData(ticket, colors)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.eventTicketMsv.setOnLongClickListener(null)
    }

    /**
     * This runs after the property initializers above, so binding and epoxyController already
     * exist when the recycler is given the controller's adapter.
     */
    init {
        binding.ticketLabelsRecycler.apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
            // A span count of 1 makes the grid act as a single vertical column.
            val lm = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            layoutManager = lm
            addItemDecoration(PaddingOnInsideViewsDecoration(2.dpToPx(context)))
            adapter = epoxyController.adapter
        }

        // Keeps the barcode view at least at the recommended barcode size.
        val barcodeLayoutDimens = BarcodeUtil.getRecommendedBarcodeRect(context)
        binding.eventTicketMsv.minimumWidth = barcodeLayoutDimens.width()
        binding.eventTicketMsv.minimumHeight = barcodeLayoutDimens.height()

        // The layout editor preview has no injector, so injection is skipped there and clientId
        // stays uninitialized.
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }

        setTransitionGroupCompat(true)
        isClickable = true
        isFocusable = true
        foreground = DrawableUtil.getDefaultRipple(context, false)
    }
}
