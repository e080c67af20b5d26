package com.galrotro.domain.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An image of the catalogue (a performer's, an event's). */
@Parcelize
class Image : Parcelable
