/*
 * Draws a bottom sheet header as a column: a short pill-shaped bar, the title text in the Heading4
 * style, and a thin divider in the theme's divider colour. A preview shows it with a sample title.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
fun BottomSheetHeader(title: String) {
    // Centring only moves children narrower than the column, so the bar and title are centred
    // while the divider spans the full width.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The 100.dp radius is more than half the 4.dp height, so the corners are clamped and the
        // bar's ends are fully rounded. The clip comes before the background so the faint 16%
        // alpha fill is drawn inside that shape.
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .size(width = 56.dp, height = 4.dp)
                .clip(RoundedCornerShape(100.dp))
                .background(DesignSystemTheme.colors.iconPrimary.copy(alpha = 0.16f))
        )
        // The 20.dp side padding keeps long titles off the edges. The 20.dp top and 24.dp bottom
        // padding space the title between the bar and the divider.
        DesignSystemText(
            modifier = Modifier.padding(top = 20.dp, bottom = 24.dp, start = 20.dp, end = 20.dp),
            text = title,
            style = DesignSystemTypography.Style.Heading4,
        )
        Divider(
            color = DesignSystemTheme.colors.divider,
            thickness = 0.5.dp,
        )
    }
}

/**
 * Renders the header inside SgPreview so it shows in the IDE preview pane with the theme applied.
 */
@Preview
@Composable
fun BottomSheetHeaderPreview() {
    SgPreview {
        BottomSheetHeader("Shawn Mendes: Wonder, The World Tour")
    }
}
