/*
 * Binds a `MediaItem` into an autoplay video row. It sets the title, the image (loaded by Picasso
 * or taken from a generic icon), the read-state lookup, and either a playing-next indicator or a
 * duration. Views are looked up with `findViewById` on every bind. Clicks are posted as events to
 * two named RxBus instances: one for the options menu and one for the video queue.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.recycler.Bindable
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView
import com.belravel.nba.mobile.home.recycler.IsItemReadTask
import com.belravel.nba.mobile.media.MediaIconFactory
import com.belravel.nba.mobile.media.MediaOptionClickEvent
import com.belravel.nba.mobile.media.VideoClickedEvent
import com.belravel.nba.mobileapp.R

class MediaVideoAutoPlayViewHolder(view: View) : Bindable<MediaItem>(view) {
    override fun bind(mediaItem: MediaItem?) {
        super.bind(mediaItem)
        // A null item leaves the row's views unchanged after the base bind.
        mediaItem?.let { mediaItem ->
            itemView.findViewById<TextView>(R.id.media_card_title).text = mediaItem.title
            // An empty image URL falls back to a generic bitmap chosen by the media type.
            if (mediaItem.fullImageUrl.isNotEmpty()) {
                Picasso.get().load(mediaItem.fullImageUrl).into(itemView.findViewById<ImageView>(R.id.media_card_image))
            }
            else {
                itemView.findViewById<ImageView>(R.id.media_card_image)
                        .setImageBitmap(MediaIconFactory.getGenericBitmap(itemView.context, mediaItem.type))
            }
            // Live events skip the read check. Otherwise the key is `id`, or `groupId` when `id`
            // is empty. For example, id "" with groupId "g1" runs the task with "g1", and when
            // both are empty no task runs.
            if (!mediaItem.live_event)
                (if (TextUtils.isEmpty(mediaItem.id))
                    (if (TextUtils.isEmpty(mediaItem.groupId)) null else mediaItem.groupId)
                else mediaItem.id)?.let{ IsItemReadTask(null, itemView.context).execute(it) }
            // When the item is playing next, the duration view is not touched. Otherwise the
            // duration is shown only when `durationMillis` is non-zero.
            if (mediaItem.isPlayingNext) { itemView.findViewById<TextView>(R.id.media_card_video_playing_indicator).show() }
            else {
                itemView.findViewById<TextView>(R.id.media_card_video_playing_indicator).hide()
                if (mediaItem.durationMillis != 0L) {
                    itemView.findViewById<TextView>(R.id.media_card_duration).text = mediaItem.formattedMediaDuration
                    itemView.findViewById<TextView>(R.id.media_card_duration).show()
                } else { itemView.findViewById<TextView>(R.id.media_card_duration).hide() }
            }

            // The row's root view must be an `AnalyticsReportingCardView`, or the cast below
            // throws.
            itemView.findViewById<ImageView>(R.id.ellipsisButton).setOnClickListener {
                RxBus.getNamedInstance("MEDIA_PLAYER_OPTIONS").post(MediaOptionClickEvent(mediaItem))
            }
            (itemView as AnalyticsReportingCardView).addOnClickAction {
                mediaItem.run {
                    AnalyticsManager.registerMediaItemClickEvent(getResourceMajor(), resourceMinor, id, null)
                }
                // `adapterPosition` is read when the click happens, not when the row is bound, and
                // the analytics event is registered before the click event is posted.
                RxBus.getNamedInstance("VIDEO_Q_BUS").post(VideoClickedEvent(mediaItem, adapterPosition))
            }
        }
    }
}
