package com.galrotro.domain.common.model.performer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A performer of the catalogue. */
@Parcelize
class Performer : Parcelable

/** How a performer's image changes size as its page opens. */
@Parcelize
class ChangingImageSize : Parcelable
