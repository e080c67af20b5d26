/*
 * Holds reusable Compose content for a progress button's loading state: a circular spinner
 * centered in a full-width row. Its AnimatedVisibilityScope receiver lets it be passed wherever
 * animated-visibility content is expected, though the body never uses the scope.
 */
package com.galrotro.android.dayofevent.ticketsale

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * The row is at least the minimum touch size tall and spans the full width, so the loading state
 * still fills a touch-sized area.
 */
val ticketSaleProgressButtonContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier
            .heightIn(min = dimensionResource(R.dimen.sg_min_touch_size))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No progress value is passed, so the spinner runs indefinitely until this content is
        // removed.
        CircularProgressIndicator(
            modifier = Modifier.size(dimensionResource(R.dimen.sg_progress_button_progress_height)),
            color = DesignSystemTheme.colors.textPrimaryAlt
        )
    }
}
