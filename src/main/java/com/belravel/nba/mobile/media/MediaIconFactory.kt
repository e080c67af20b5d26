package com.belravel.nba.mobile.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.belravel.common.android.model.MediaItem

/** The picture of a media item that has no image of its own: one plain colour per media type. */
object MediaIconFactory {
    @JvmStatic
    fun getGenericBitmap(context: Context, type: MediaItem.Type): Bitmap =
        Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).apply {
            eraseColor(if (type == MediaItem.Type.AUDIO) Color.rgb(0x2E, 0x7D, 0x32) else Color.rgb(0x15, 0x65, 0xC0))
        }
}
