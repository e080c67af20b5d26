/*
 * Binds a media card and gives it a date line, inline playback click handlers and an optional
 * coloured alert label, on top of the base media binding. Two lambdas are assigned before the base
 * `bind` is called. The pre-play lambda swaps the static image, its overlays and any enabled
 * badges for the inline player container, and the pause lambda reverses that swap.
 * `mediaAlertShown` records whether the bound item has an alert, so both lambdas touch the alert
 * label only when one is set.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider

import java.text.ParseException

/**
 * Media card VH that swaps between the inline player and the static media views
 * while playback runs or pauses, and shows an optional alert label
 */
class MediaNFLA1ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    private val mediaAlert: TextView = itemView.findViewById<TextView>(com.belravel.mls.skc.R.id.card_media_alert)
    /**
     * Set on every bind that has a media item, from whether its alert data is present, and read
     * later by the playback lambdas when playback starts or pauses.
     */
    private var mediaAlertShown = false

    override fun bind(card: ShadowCard) {

        // Hides the static media views while inline playback runs; duration and live badges are
        // hidden only when their feature flags are on.
        inlineMediaPlaybackPreAction = {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaOverlayIcon?.hide()
            mediaReadOverlay?.hide()

            if(durationTextEnabled){
                mediaDuration?.hide()
            }

            if(liveIndicatorEnabled){
                mediaLiveIndicator?.hide()
            }
            if(mediaAlertShown){
                mediaAlert.hide()
            }
        }

        // Restores the static views hidden by the pre-play action, with the same flag and alert
        // checks, so a badge never appears that the card had disabled.
        inlineMediaPlaybackPauseAction = {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            mediaOverlayIcon?.show()
            mediaReadOverlay?.show()

            if(liveIndicatorEnabled){
                mediaLiveIndicator?.show()
            }
            if(durationTextEnabled){
                mediaDuration?.show()
            }
            if(mediaAlertShown){
                mediaAlert.show()
            }
        }

        // The playback lambdas are assigned first, so they are already set when the base binding
        // runs.
        super.bind(card)

        // When the card has no media item, the date, click handlers and alert label are left as
        // they are.
        Card.getMediaItem(card)?.let { mediaItem ->
            try {
                // Reading `dateObject` can throw `ParseException`; the fallback then shows the raw
                // `date_string` instead of a formatted date.
                mediaDate?.text = DateFormatter
                        .formatDateToString(mediaItem.dateObject.time)
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = mediaItem.date_string
            }

            // An item has a single type, so at most one of the video or audio inline click
            // handlers is attached.
            if (mediaItem.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (mediaItem.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }

            // The label is both shown and hidden here, because a reused holder may still show a
            // previous item's alert.
            if(mediaItem.alertData.isPresent){
                val bgColor = UiUtils.colorFromHex(
                        context,
                        mediaItem.alertData.bgColor,
                        com.selrodor.live.R.color.red
                    )

                    // The same colour is passed as both colour arguments.
                    val bgShape = getStyledRectangleDrawable(GradientDrawable(), bgColor, bgColor, 0, 5)
                    mediaAlert.background = bgShape
                    mediaAlert.text = mediaItem.alertData.label

                mediaAlert.show()

                mediaAlertShown = true
            }else{
                mediaAlert.hide()

                mediaAlertShown = false
            }
        }
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
    }

    /**
     * Only the media label takes the primary tint.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        mediaLabel?.setTextColor(color)
    }
}
