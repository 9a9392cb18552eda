package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * A toolbar title in the theme's title style, on one line.
 */
@Composable
fun CustomFontTitle(text: String) {
    Text(text = text, style = LooksTheme.typography.h6, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
