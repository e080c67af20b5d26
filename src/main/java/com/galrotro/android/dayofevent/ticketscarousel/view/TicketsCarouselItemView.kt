/*
 * Renders one ticket of a ticket group as a rounded card in a carousel. The layout binding is
 * inflated in the initializer, and the view injector runs during construction. The caller must
 * assign the lateinit properties and then call onChanged, which rebuilds the text cells, header
 * banner, info icon, barcode area with its secure-entry toggle, and ticket notes from them. After
 * the first measure, the width is narrowed once. The barcode long-click listener is cleared on
 * detach and restored on attach once a ticket exists.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselItemViewBinding
import com.galrotro.android.dayofevent.ticketscarousel.getViewInjector
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.view.extensions.toColorIntOrNull
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class TicketsCarouselItemView : CardView {

    private val binding = SgTicketsCarouselItemViewBinding.inflate(layoutInflater(), this)

    /**
     * Captured right after inflation so onChanged can restore it on every bind, which stops a
     * banner colour from an earlier ticket staying on a rebound view.
     */
    private val defaultScrollInnerBackground = binding.scrollInner.background

    /**
     * Each lateinit property below must be set before onChanged runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayMode: EventTicketGroup.DisplayMode
    lateinit var textCellData: List<CarouselCellTextView.Model>
    lateinit var ticketGroup: EventTicketGroup
    lateinit var ticket: EventTicket
    lateinit var colors: Colors
    var brightnessModeEnabled = false
    var ticketClickListener: (EventTicket) -> Unit = {}
    var infoClickListener: (EventTicketGroup) -> Unit = {}

    /**
     * Makes the width adjustment in onMeasure run only once per view instance.
     */
    private var setWidth = false

    /**
     * Passed to Color.parseColor in onChanged, so it must be a colour string that method accepts,
     * such as "#FF0000". Any other non-null value throws IllegalArgumentException.
     */
    var backgroundColor: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Property initializers, including the binding, have already run by the time this body
        // executes.
        context.getViewInjector().inject(this)

        // make the card rounded
        preventCornerOverlap = false
        radius = 8f.dpToPx(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // once, fix the width to 16dp less than the first measured width
        if (!setWidth) {
            setWidth = true

            // Deferred until after the current measure pass. Example: a first measured width of
            // 720 px at density 2 sets the width to 720 - 32 = 688 px.
            post {
                layoutParams = layoutParams.apply {
                    width = measuredWidth - 16.dpToPx(context)
                }

                requestLayout()
            }
        }
    }

    /**
     * Safe to call repeatedly: existing cell views are removed first so they don't pile up, and
     * scrollInner's background is reset before the banner logic runs.
     */
    fun onChanged() = binding.run {
        // -- Ticket section
        barcodeTextContent.removeAllViews()
        textCellData.forEach {
            barcodeTextContent.addView(
                CarouselCellTextView(context).apply { setData(it) },
            )
        }

        // -- Header section
        val banner = ticketGroup.banner
        scrollInner.background = defaultScrollInnerBackground
        groupHeader.isVisible = banner != null
        if (banner != null) {
            textHeader.setTextOrGoneIfEmpty(banner.text)
            imageHeader.apply {
                setImageResourceOrClear(
                    banner.icon.toResource(),
                    banner.icon == EventTicketGroup.Banner.IconType.NONE,
                )
            }
            // A missing or unparsable colour falls back to 0, which is fully transparent.
            viewHeaderBackground.setBackgroundColor(banner.backgroundColor.toColorIntOrNull() ?: 0)

            // make background same as bg of ticket
            if (banner.shouldUseBackgroundColorForTicket == true) {
                // When backgroundColor is null, the backgrounds set above are left as they were.
                backgroundColor?.also {
                    // One drawable instance is shared by both views, so both show the same colour.
                    val backgroundDrawable = ColorDrawable(Color.parseColor(it))
                    scrollInner.background = backgroundDrawable
                    viewHeaderBackground.background = backgroundDrawable
                }
            }
        }

        // -- Footer section
        imageInfo.apply {
            // The icon is shown only when the group has additional notes, and tapping it passes
            // the whole group to infoClickListener.
            isVisible = ticketGroup.additionalNotes.isNotNullOrEmpty()
            setOnClickListener { infoClickListener(ticketGroup) }
        }

        // -- Barcode section
        ticketCard.imageBarcode.setData(
            ticket,
            displayMode,
            colors,
            brightnessModeEnabled,
            true,
        )

        ticketCard.imageBarcode.setClickListener(ticketClickListener)
        // Also set in onAttachedToWindow, because onDetachedFromWindow clears it.
        ticketCard.imageBarcode.setOnLongClickListener {
            ticketCard.imageBarcode.eventLongClickListener(ticket)
            true
        }
        // For PDF_417 and QR, the toggle is shown with a matching icon and content description.
        // HIDE hides the secure-entry group and the toggle and clears the toggle's image. Any
        // other value changes nothing.
        ticketCard.imageBarcode.setOnSecureEntryToggled { toggleImage ->
            when (toggleImage) {
                SecureEntryFeatureProvider.ToggleImage.PDF_417 -> {
                    ticketCard.toggle.apply {
                        isVisible = true
                        setVectorDrawable(R.drawable.sg_ic_ticket_toggle_pdf)
                        contentDescription = resources.getString(R.string.sg_pdf417)
                    }
                }

                SecureEntryFeatureProvider.ToggleImage.QR -> {
                    ticketCard.toggle.apply {
                        isVisible = true
                        setVectorDrawable(R.drawable.sg_ic_ticket_toggle_qr)
                        contentDescription = resources.getString(R.string.sg_qr)
                    }
                }

                SecureEntryFeatureProvider.ToggleImage.HIDE -> {
                    ticketCard.secureEntryGroup.isGone = true
                    ticketCard.toggle.apply {
                        isGone = true
                        setImageDrawable(null)
                    }
                }

                else -> Unit
            }
        }

        ticketCard.textBarcode setTextOrGoneIfEmpty ticket.barcode?.displayValue

        val isSecureEntry = ticket.barcode?.type == BarcodeType.SECURE_ENTRY

        // A null barcode counts as not secure entry, so the group is hidden.
        ticketCard.secureEntryGroup.isGone = !isSecureEntry

        if (isSecureEntry) {
            // Tapping the toggle is handed to imageBarcode, which reports the resulting image back
            // through the setOnSecureEntryToggled callback above.
            ticketCard.toggle.setOnClickListener {
                ticketCard.imageBarcode.onToggleClicked()
            }
        }

        // -- Additional notes section
        val additionalNotes = ticket.notes

        // The notes group is hidden when the notes are null or empty.
        groupAdditionalInfo.isVisible = !additionalNotes.isNullOrEmpty()
        textAdditionalInfo setTextOrGoneIfEmpty additionalNotes
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips this step when the view is attached before its first bind, since reading an unset
        // ticket would throw.
        if (::ticket.isInitialized) {
            binding.ticketCard.imageBarcode.setOnLongClickListener {
                binding.ticketCard.imageBarcode.eventLongClickListener(ticket)
                true
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.ticketCard.imageBarcode.setOnLongClickListener(null)
    }
}
