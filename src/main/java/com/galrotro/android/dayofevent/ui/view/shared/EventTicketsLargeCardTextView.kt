/*
 * Shows the text layer of a large event ticket card: title lines, date and time, and venue.
 * setData names the layout and each child from the event id for the shared transition, then fills
 * the texts. Custom tickets may replace the title and make the labels fully opaque.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.databinding.SgeTicketsEventTicketsLargeCardViewTextBinding
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat

import javax.inject.Inject

class EventTicketsLargeCardTextView : ConstraintLayout {

    @Inject
    lateinit var imageLoader: SgImageLoader

    val binding = SgeTicketsEventTicketsLargeCardViewTextBinding.inflate(layoutInflater(), this)

    init {
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }
        setTransitionGroupCompat(false)
    }

    /**
     * Default reduced alphas for the date and venue lines; custom tickets with opaque labels
     * override them to 1.
     */
    private var textDateTimeAlpha = .7f
    private var textInfoAlpha = .5f

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)

    fun setData(data: EventTicketContent) {
        val displayInfo = data.displayInfo
        val eventId = data.eventId

        setTransitionNameCompat(MyTicketsToEventTicketsTransition.titleTextView(eventId))
        forEach {
            it.setTransitionNameCompat(MyTicketsToEventTicketsTransition.titleTextChildView(eventId, it))
        }

        // Reset on every call, because an earlier custom ticket may have raised them to 1 on this
        // same view.
        binding.textDatetime.setTextAlpha(textDateTimeAlpha)
        binding.textInfo.setTextAlpha(textInfoAlpha)

        // The full title comes first and the short title is used only when it is null; the result
        // is null if display info is missing.
        val baseTitle: TitleMetadata? = displayInfo?.title ?: displayInfo?.shortTitle

        // Called on a possibly null display info, so the branches below still use safe calls.
        if (displayInfo.isCustomTicket) {
            val eventTitle = displayInfo?.layoutStyles?.layeredImage?.eventTitleOverride
            // An override replaces both lines: it fills the primary line and hides the secondary
            // line.
            if (eventTitle != null) {
                binding.textTitlePrimary.setTextOrGoneIfEmpty(eventTitle)
                binding.textTitleSecondary.visibility = View.GONE
            } else {
                binding.textTitlePrimary.setTextOrGoneIfEmpty(baseTitle?.primary)
                binding.textTitleSecondary.setTextOrGoneIfEmpty(baseTitle?.secondaryWithPrefix)
            }

            // Null anywhere in the chain counts as false, keeping the default alphas.
            val allLabelsOpaque = displayInfo?.layoutStyles?.layeredImage?.allLabelsOpaque == true
            if (allLabelsOpaque) {
                binding.textDatetime.setTextAlpha(1f)
                binding.textInfo.setTextAlpha(1f)
            }
        } else {
            binding.textTitlePrimary.setTextOrGoneIfEmpty(baseTitle?.primary)
            binding.textTitleSecondary.setTextOrGoneIfEmpty(baseTitle?.secondaryWithPrefix)
        }

        // update datetime and venue elements

        val localDatetime = data.schedule?.getFormattedLocalDatetime(context)

        binding.textDatetime.setTextOrGoneIfEmpty(localDatetime)
        binding.textInfo.setTextOrGoneIfEmpty(data.venue?.name)
    }
}
