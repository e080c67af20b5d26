package com.galrotro.android.ui.dialogs

import android.os.Parcelable
import androidx.annotation.LayoutRes
import com.galrotro.android.ui.R
import kotlinx.parcelize.Parcelize

/**
 * How a dialog's positive button looks: the layout it is inflated from (a GalroTroButton).
 */
@Parcelize
enum class PositiveButtonStyle(@LayoutRes val layoutRes: Int) : Parcelable {
    Blue(R.layout.sg_view_positive_button_blue),
}
