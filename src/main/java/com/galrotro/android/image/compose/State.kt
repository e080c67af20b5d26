package com.galrotro.android.image.compose

import androidx.compose.ui.graphics.painter.Painter

/**
 * The state of an SgImage's request, with the painter it shows in that state.
 */
sealed class State {
    class Loading(val painter: Painter?) : State()

    class Success(val painter: Painter) : State()

    class Error(val painter: Painter?) : State()
}
