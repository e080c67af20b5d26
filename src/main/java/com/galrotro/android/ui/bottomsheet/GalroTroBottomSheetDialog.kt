package com.galrotro.android.ui.bottomsheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The SDK's bottom sheets: a dialog that slides up from the bottom of the screen. */
open class GalroTroBottomSheetDialog(context: Context) : BottomSheetDialog(context)
