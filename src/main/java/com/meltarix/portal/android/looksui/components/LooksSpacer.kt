package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A square gap of the design system's default spacing.
 */
@Composable
fun LooksSpacer(size: Dp = 16.dp) {
    Spacer(modifier = Modifier.size(size))
}
