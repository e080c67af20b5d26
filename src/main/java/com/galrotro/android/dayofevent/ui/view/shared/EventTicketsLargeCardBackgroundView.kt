/*
 * Draws the background layer of a large event ticket card: a background view plus two optional
 * logos. setData names the layout, each direct child, both logos and the background with keys
 * built from the event id, so a shared-element transition can pair them across screens. It
 * forwards the content to the background view and loads logos only for the two-logo layout;
 * otherwise loadDefault clears and hides them. The injected fields must be set before setData
 * runs.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.databinding.SgeTicketsEventTicketsLargeCardBackgroundViewBinding
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat

import javax.inject.Inject

class EventTicketsLargeCardBackgroundView : ConstraintLayout {

    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var crashReporter: CrashReporter
    private val binding = SgeTicketsEventTicketsLargeCardBackgroundViewBinding.inflate(layoutInflater(), this)

    init {
        // The layout editor preview has no injector; there the lateinit fields stay unset and
        // setData would fail on them.
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }

        // The layout is not one transition group, so each named child can be matched on its own.
        setTransitionGroupCompat(false)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)

    fun setData(data: EventTicketContent, onImageLoadFinished: () -> Unit = {}) {
        val displayInfo = data.displayInfo
        val eventId = data.eventId

        setTransitionNameCompat(MyTicketsToEventTicketsTransition.backgroundView(eventId))

        // Names depend on each child, so every direct child gets a distinct name for this event.
        forEach {
            it.setTransitionNameCompat(MyTicketsToEventTicketsTransition.backgroundChildView(eventId, it))
        }

        binding.imageLogoPrimary.setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageLogoPrimary(eventId))
        binding.imageLogoSecondary.setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageLogoSecondary(eventId))
        binding.viewBackground.setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageBackgroundView(eventId))

        // The same callback goes to the background and, for two logos, to each logo load.
        binding.viewBackground.setData(data, onImageLoadFinished)

        val layout = displayInfo?.layout
        // Missing display info or a missing layout falls back to the default of no logos.
        if (displayInfo != null && layout != null) {
            when (layout) {
                EventTicketDisplayInfoLayout.TWO_LOGO -> {
                    binding.imageLogoPrimary.loadHeaderImage(imageLoader, displayInfo.images, HeaderImageType.Primary, onImageLoadFinished)
                    binding.imageLogoPrimary.visibility = View.VISIBLE

                    binding.imageLogoSecondary.loadHeaderImage(imageLoader, displayInfo.images, HeaderImageType.Secondary, onImageLoadFinished)
                    binding.imageLogoSecondary.visibility = View.VISIBLE
                }
                EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> {
                    loadDefault(onImageLoadFinished)
                }
                EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                    // This case is only reported; the logo views keep whatever they showed before.
                    crashReporter.failsafe(IllegalStateException("this view must not be used for custom tickets"))
                }
                else -> {
                    loadDefault(onImageLoadFinished)
                }
            }
        } else {
            loadDefault(onImageLoadFinished)
        }
    }

    /**
     * Clears the drawables as well as hiding them, so a reused view shows no stale logo, then
     * signals completion at once since nothing is loaded.
     */
    private fun loadDefault(onImageLoadFinished: () -> Unit) {
        binding.imageLogoSecondary.setImageDrawable(null)
        binding.imageLogoSecondary.visibility = View.GONE
        binding.imageLogoPrimary.setImageDrawable(null)
        binding.imageLogoPrimary.visibility = View.GONE
        onImageLoadFinished()
    }
}
