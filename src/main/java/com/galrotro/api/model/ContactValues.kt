package com.galrotro.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An e-mail address, as the API gives it. */
@Parcelize
data class EmailAddress(val value: String) : Parcelable

/** A phone number, as the API gives it. */
@Parcelize
data class PhoneNumber(val value: String) : Parcelable
