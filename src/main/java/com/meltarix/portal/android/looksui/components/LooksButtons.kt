/*
 * Wraps the material buttons so each takes its accent from the current LooksTheme: the contained
 * button fills with primaryVariant and draws its content in onPrimary, the text, outlined and
 * radio buttons tint with primaryVariant, and the icon button passes everything through unchanged.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * The contained button of the looks design system, filled with the theme's primary variant.
 */
@Composable
fun LooksButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = LooksTheme.colors.primaryVariant,
        contentColor = LooksTheme.colors.onPrimary
    ),
    content: @Composable RowScope.() -> Unit
) {
    // Callers may replace both defaults through colors; the default reads LooksTheme.colors, so it
    // must be composed inside LooksTheme.
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)
}

@Composable
fun LooksTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Here the color is fixed and the padding can be changed, defaulting to material's text button
    // padding.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = LooksTheme.colors.primaryVariant),
        contentPadding = contentPadding,
        content = content
    )
}

@Composable
fun LooksOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // Only the content color is set; the other outlined button colors keep material's defaults.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = LooksTheme.colors.primaryVariant),
        content = content
    )
}

@Composable
fun LooksIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // Adds no theming; the icon takes the surrounding content color.
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}

@Composable
fun LooksRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // A null onClick is passed on, leaving the radio button for display only; only the selected
    // color is themed.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(selectedColor = LooksTheme.colors.primaryVariant)
    )
}
