package com.galrotro.domain.common.model.pass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A pass that a performer's page is opened with. */
@Parcelize
class Pass : Parcelable
