/*
 * Declares five parameterless Compose preview functions for the design-time preview tool, each
 * calling SgPreview with an empty content lambda.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
fun AccountNumberEditPreview() {
    SgPreview {
    }
}

@Preview
@Composable
fun EditPreview() {
    SgPreview {
    }
}

@Preview
@Composable
fun DatePreview() {
    SgPreview {
    }
}

@Preview
@Composable
fun VerifyDetailsConfirmOrCancelButtonsPreview() {
    SgPreview {
    }
}

@Preview
@Composable
fun OverviewPreview() {
    SgPreview {
    }
}
