/*
 * Shows one ticket group as a horizontal carousel that snaps one ticket per page, together with a
 * page indicator, header, banner, info button, divider and sell/send bar. Callers set the lateinit
 * view data fields and the callbacks, then call onChanged, which gives the models to the Epoxy
 * controller and binds the child views. A scroll listener keeps idx at the snapped page, and the
 * send callback passes it on. The listener also reports each newly snapped ticket through
 * onTicketShown.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsTicketGroupViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.view.extensions.toColorIntOrNull
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class EventTicketsSingleTicketGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // region View Data
    lateinit var eventTicketsResponse: EventTicketsResponse
    lateinit var ticketGroup: EventTicketGroup
    lateinit var ticketGroups: EventTicketGroups
    lateinit var viewTheme: ViewTheme
    lateinit var colors: Colors
    /**
     * Their count sets the page indicator's total. The scroll listener looks up
     * ticketGroup.tickets at the same position, so the two lists are expected to line up index for
     * index.
     */
    lateinit var tickets: List<EpoxyModel<*>>
    // endregion

    private var idx = 0

    // region Optional one-off view callbacks
    var onClickInfo: ((EventTicketGroup) -> Unit)? = null
    /**
     * The index passed here is idx, the page that was snapped when the button was clicked.
     */
    var onClickSend: ((group: EventTicketGroup, index: Int) -> Unit)? = null
    var onClickSell: ((EventTicketsResponse, EventTicketGroup) -> Unit)? = null
    var onTicketShown: ((EventTicketGroup, EventTicket) -> Unit)? = null
    // endregion

    private val epoxyController = NoDuplicateSimpleEpoxyController()
    private val snapHelper = PagerSnapHelper()
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // Holds the page reported last, so that repeated onScrolled calls on the same page do not
        // report it again.
        var lastSnapPosition = RecyclerView.NO_POSITION

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager

            // When there is no snap view, as with an empty list, the position falls back to 0.
            val lastPosition = snapHelper.findSnapView(layoutManager)
                ?.let { layoutManager?.getPosition(it) }
                ?: 0
            idx = lastPosition

            // For example, swiping from page 1 to page 2 sets idx to 2 and reports tickets[2].
            // Later onScrolled calls that stay on page 2 report nothing.
            if (lastPosition != lastSnapPosition) {
                // getOrNull skips positions that have no matching ticket.
                ticketGroup.tickets.getOrNull(lastPosition)?.let { ticket ->
                    onTicketShown?.invoke(ticketGroup, ticket)
                }
            }
            lastSnapPosition = lastPosition
        }
    }

    /**
     * Inflating with this view as the parent adds the layout's views to this ConstraintLayout
     * during construction.
     */
    private val binding: SgeTicketsEventTicketsTicketGroupViewBinding = SgeTicketsEventTicketsTicketGroupViewBinding.inflate(layoutInflater(), this)

    init {
        with(binding.ticketsRecycler) {
            // Nested scrolling is turned off so the horizontal list does not share scroll events
            // with a scrolling parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = epoxyController.adapter
            // The snap helper makes each fling settle on a single item, which creates the paging
            // that idx and the indicator rely on.
            snapHelper.attachToRecyclerView(this)
            onNextPage { page -> binding.pageIndicator.setCurrentPage(page) }
            addItemDecoration(HorizontalPagingItemDecoration())
            addOnScrollListener(onScrollListener)
        }
        setTransitionGroupCompat(true)
    }

    /**
     * Every lateinit field must be set before this call. Reading an unset one throws.
     */
    fun onChanged() {
        epoxyController.setModels(tickets)
        with(binding.headlineText) {
            text = ticketGroups.header
            setTextColor(viewTheme.toDefaultTextColors(context))
        }
        binding.bannerView.setData(ticketGroup)

        binding.pageIndicator.apply {
            setTotalPages(tickets.size)
            setTheme(viewTheme, true)
        }

        with(binding.infoButton) {
            // The same check also controls the divider below, so the info button and the divider
            // are shown or hidden together.
            val isInfoVisible = ticketGroup.additionalNotes.isNotNullOrEmpty()

            isVisible = isInfoVisible
            isClickable = isInfoVisible

            if (isInfoVisible) {
                setOnClickListener { onClickInfo?.invoke(ticketGroup) }
            }

            setTheme(viewTheme)
        }

        val hasAdditionalNotes = ticketGroup.additionalNotes.isNotNullOrEmpty()
        binding.sortDivider.apply {
            isVisible = hasAdditionalNotes

            // The when covers each ViewTheme value, so a color is always picked.
            val dividerColor = when (viewTheme) {
                ViewTheme.LIGHT -> getThemeColorCompat(R.attr.sgColorDivider)
                ViewTheme.DARK -> getColorCompat(this@EventTicketsSingleTicketGroupView.context, R.color.sg_black_alpha_08)
            }
            background = ColorDrawable(dividerColor)
        }

        // The first ticket is reported here as shown, and the scroll listener records page 0 so
        // the layout pass does not report it again. An empty ticket list reports nothing.
        ticketGroup.tickets.getOrNull(0)?.let { ticket ->
            onScrollListener.lastSnapPosition = 0
            onTicketShown?.invoke(ticketGroup, ticket)
        }

        // If iconForeground is missing or cannot be parsed as a color, the theme's primary icon
        // color is used.
        val iconColor = colors.iconForeground.toColorIntOrNull()
            ?: binding.viewSellSendBar.getThemeColorCompat(R.attr.sgColorIconPrimary)

        val textColor = binding.viewSellSendBar.getThemeColorCompat(R.attr.sgColorTextPrimary)

        // A null action list counts as having neither action, which hides that button.
        val showSell = ticketGroup.actions?.any { it.type == EventTicketGroup.Action.Type.SELL } ?: false
        val showSend = ticketGroup.actions?.any { it.type == EventTicketGroup.Action.Type.SEND } ?: false

        binding.viewSellSendBar.setData(
            showSell = showSell,
            showSend = showSend,
            textColorSell = textColor,
            textColorSend = textColor,
            imageTintSell = iconColor,
            imageTintSend = iconColor,
            onClickSell = { onClickSell?.invoke(eventTicketsResponse, ticketGroup) },
            onClickSend = { onClickSend?.invoke(ticketGroup, idx) },
        )
    }
}
