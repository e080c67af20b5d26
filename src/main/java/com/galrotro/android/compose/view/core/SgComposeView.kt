/*
 * A View host for Compose UI that renders nothing until setContent stores a lambda wrapped in
 * SgComposeEntrypoint. That call also turns on creating the composition when the view is attached.
 * If the view is already attached, the composition is built at once instead.
 */
package com.galrotro.android.compose.view.core

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.core.SgImageLoader

public open class SgComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Held in Compose state, so a later setContent recomposes an existing composition rather than
     * needing a new one.
     */
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)
    private var shouldCreateComposition = false

    /**
     * Stays false until setContent, so attaching an empty view creates no composition.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    public fun setShouldCreateCompositionOnAttachedToWindow(shouldCreateCompositionOnAttachedToWindow: Boolean) {
        this.shouldCreateComposition = shouldCreateCompositionOnAttachedToWindow
    }

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    /**
     * Reports the runtime subclass name rather than a fixed class name.
     */
    override fun getAccessibilityClassName(): CharSequence = javaClass.name

    public fun setContent(
        themeOverride: DesignSystemTheme? = null,
        sgImageLoaderOverride: SgImageLoader? = null,
        content: @Composable () -> Unit
    ) {
        setShouldCreateCompositionOnAttachedToWindow(true)
        this.content.value = {
            SgComposeEntrypoint(
                themeOverride = themeOverride,
                sgImageLoaderOverride = sgImageLoaderOverride,
                content = content
            )
        }
        // An attached view gets no further attach event, so the composition must be created here
        // or the content would not appear.
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
