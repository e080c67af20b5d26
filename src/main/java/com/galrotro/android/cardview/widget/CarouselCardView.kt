package com.galrotro.android.cardview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** A card of a carousel of cards. */
open class CarouselCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr)
