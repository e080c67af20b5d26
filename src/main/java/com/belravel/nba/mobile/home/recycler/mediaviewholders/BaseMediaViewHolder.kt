/*
 * bind fills the card's views from the card's MediaItem and wires three taps. A tap on the card
 * opens the full player. The inline actions start the shared video or audio player in this card;
 * this class builds them but attaches neither to a view. A tap on the inline container stops both
 * players. The read mark relies on the default preferences' id set, which open adds to and
 * IsItemReadTask reads.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.IsItemReadTask
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.inlineaudioplayer.InlineAudioPlayer
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.ImaInlineVideoPlayer
import com.belravel.nba.mobile.media.MediaIconFactory
import com.belravel.nba.mobile.video.ima.ImaVideoAutoPlayerActivity
import com.squareup.picasso.Picasso

/**
 * A home card of one media item (the card's payload): its image, title, date, duration or live
 * mark, and a mark once it was opened. A tap on the card opens the item in the player; a card
 * made for it plays the item in place instead through [inlineVideoAction] / [inlineAudioAction],
 * which run [inlineMediaPlaybackPreAction] as it starts and [inlineMediaPlaybackPauseAction] as
 * it stops (a tap on the playing card stops it).
 */
open class BaseMediaViewHolder(itemView: View, protected val provider: MiscDataProvider?) : BaseViewHolder(itemView) {
    /**
     * Read when the inline action is tapped, not at bind, so a value set after bind still takes
     * effect.
     */
    var inlineMediaPlaybackPreAction: (() -> Unit)? = null
    var inlineMediaPlaybackPauseAction: (() -> Unit)? = null

    /**
     * All of these are nullable because a media layout may lack any of them, and each use is
     * null-safe.
     */
    val inlineMediaViewContainer: ViewGroup? = itemView.findViewById(R.id.card_media_inline_container)
    val mediaImage: ImageView? = itemView.findViewById(R.id.card_media_image)
    val mediaOverlayIcon: ImageView? = itemView.findViewById(R.id.card_media_overlay_icon)
    val mediaReadOverlay: View? = itemView.findViewById(R.id.card_media_read_overlay)
    val mediaDuration: TextView? = itemView.findViewById(R.id.card_media_duration)
    val mediaLiveIndicator: View? = itemView.findViewById(R.id.card_media_live_indicator)
    val mediaDate: TextView? = itemView.findViewById(R.id.card_media_date)
    val mediaLabel: TextView? = itemView.findViewById(R.id.card_media_label)

    /**
     * Derived in bind. For example, a live item shows the live mark and no duration, while a
     * non-live item with durationMillis 0 shows neither.
     */
    var durationTextEnabled = false
    var liveIndicatorEnabled = false
    var inlineVideoAction: View.OnClickListener? = null
    var inlineAudioAction: View.OnClickListener? = null

    override fun bind(card: ShadowCard) {
        super.bind(card)
        // A recycled holder may still carry the previous card's open inline view and image
        // listener, so both are reset first.
        inlineMediaViewContainer?.hide()
        mediaImage?.setOnClickListener(null)
        mediaImage?.isClickable = false
        // With no media item, bind stops here, and the views below keep whatever they showed
        // before.
        val item = Card.getMediaItem(card) ?: return
        mediaLabel?.text = item.title
        // An empty image URL falls back to a generic bitmap chosen by the item's type.
        if (item.fullImageUrl.isNotEmpty()) mediaImage?.let { Picasso.get().load(item.fullImageUrl).into(it) }
        else mediaImage?.setImageBitmap(MediaIconFactory.getGenericBitmap(context, item.type))
        mediaOverlayIcon?.show()

        liveIndicatorEnabled = item.live_event
        durationTextEnabled = !item.live_event && item.durationMillis > 0
        if (liveIndicatorEnabled) mediaLiveIndicator?.show() else mediaLiveIndicator?.hide()
        mediaDuration?.text = item.formattedMediaDuration
        if (durationTextEnabled) mediaDuration?.show() else mediaDuration?.hide()

        // The mark is hidden first and shown only if the lookup says the item was read. An id that
        // is null or empty skips the lookup.
        mediaReadOverlay?.hide()
        if (!item.id.isNullOrEmpty()) IsItemReadTask({ read -> if (read) mediaReadOverlay?.show() }, context).execute(item.id)

        // Both actions capture this bind's item.
        inlineVideoAction = View.OnClickListener {
            inlineMediaViewContainer?.let { ImaInlineVideoPlayer.play(item, it, inlineMediaPlaybackPreAction, inlineMediaPlaybackPauseAction) }
        }
        inlineAudioAction = View.OnClickListener {
            InlineAudioPlayer.play(context, item, inlineMediaPlaybackPreAction, inlineMediaPlaybackPauseAction)
        }
        // Stopping each player runs its pending onStop, which is the pause action of whichever
        // card was playing.
        inlineMediaViewContainer?.setOnClickListener {
            ImaInlineVideoPlayer.stopVideoPlayBackAndReleaseResources(true)
            InlineAudioPlayer.stopAudioPlayBack()
        }
        // Each bind replaces the frame's previous listener.
        setCardOnClickAction { open(item) }
    }

    /** Opens the item in the player, and keeps it as opened. */
    private fun open(item: MediaItem) {
        item.id?.let { id ->
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The set returned by getStringSet must not be changed in place, so it is copied.
            // Adding an id that is already present leaves the set as it was, for example {a} plus
            // a gives {a}.
            val read = HashSet(preferences.getStringSet(IsItemReadTask.READ_ITEMS, emptySet())!!)
            preferences.edit().putStringSet(IsItemReadTask.READ_ITEMS, read + id).apply()
        }
        // An item with no id still opens; it just isn't marked as read.
        context.startActivity(Intent(context, ImaVideoAutoPlayerActivity::class.java)
            .putExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM, item)
            .putExtra(ImaVideoAutoPlayerActivity.EXTRA_ANALYTICS_MAJOR, item.resourceMajor)
            .putExtra(ImaVideoAutoPlayerActivity.EXTRA_ANALYTICS_MINOR, item.id))
    }

    /**
     * The secondary text colour goes to the date.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        mediaDate?.setTextColor(color)
    }

    /**
     * The primary tint colour goes to the label, not a text colour.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        mediaLabel?.setTextColor(color)
    }
}
