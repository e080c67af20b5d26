package com.galrotro.android.payoutverify.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows each typed character of a social security number as [mask]. */
class SsnVisualTransformation(private val mask: Char) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(AnnotatedString(mask.toString().repeat(text.length)), OffsetMapping.Identity)
}
