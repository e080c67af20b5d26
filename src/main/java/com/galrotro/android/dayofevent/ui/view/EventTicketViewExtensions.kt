package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import android.widget.ImageView
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfo
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.image.core.SgImageLoader
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The event's local date and time in the user's format, or null when it has none or it can't be read. */
fun EventTicketContent.Schedule.getFormattedLocalDatetime(context: Context): String? =
    localDatetime?.let {
        runCatching {
            LocalDateTime.parse(it).format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
                .withLocale(context.resources.configuration.locales[0]))
        }.getOrNull()
    }

/** Custom tickets draw their own layered image. */
val EventTicketDisplayInfo?.isCustomTicket: Boolean
    get() = this?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE

fun EventTicketGroup.Banner.IconType.toResource(): Int? = when (this) {
    EventTicketGroup.Banner.IconType.NONE -> null
    EventTicketGroup.Banner.IconType.INFO -> android.R.drawable.ic_dialog_info
}

/** Shows the header image of [type] that [images] name; [onFinished] runs once it is shown, or fails, or there is none. */
fun ImageView.loadHeaderImage(
    imageLoader: SgImageLoader,
    images: EventTicketDisplayInfo.Images?,
    type: HeaderImageType,
    onFinished: () -> Unit
) {
    val url = when (type) {
        HeaderImageType.Primary -> images?.primary
        HeaderImageType.Secondary -> images?.secondary
    }
    if (url == null) {
        setImageDrawable(null)
        onFinished()
        return
    }
    imageLoader.load(url).listener(object : SgImageLoader.Listener {
        override fun onSuccess() = onFinished()

        override fun onError(throwable: Throwable) = onFinished()
    }).into(this)
}
