/*
 * Wraps Material's Snackbar with defaults from LooksTheme and LooksSnackBarColors, and adds a
 * preview for it. The public composable passes every argument straight to Snackbar by position, so
 * its parameter order must keep matching Snackbar's own. The private preview builds a fixed
 * SnackbarData and draws it inside PreviewLayout for brands supplied by BrandPreviewParameter.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout

/**
 * Functions to show a Snackbar
 *
 * @param actionOnNewLine whether the action should be placed on a separate line
 */
@Composable
fun LooksSnackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false,
    shape: Shape = LooksTheme.shapes.large,
    backgroundColor: Color = LooksSnackBarColors.background,
    contentColor: Color = LooksSnackBarColors.contentColor,
    actionColor: Color = LooksTheme.colors.secondary,
    elevation: Dp = 6.dp
) {
    // The arguments are positional, so reordering these parameters would silently swap values that
    // share a type, such as the three Color arguments.
    Snackbar(
        snackbarData,
        modifier,
        actionOnNewLine,
        shape,
        backgroundColor,
        contentColor,
        actionColor,
        elevation
    )
}

/**
 * This overload shares the public name but takes a LooksBrand, so overload resolution keeps it
 * apart from the composable above.
 */
@Composable
@LightDarkPreview
private fun LooksSnackbar(@PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand) {
    PreviewLayout(brand) {
        // The actionLabel is non-null, so the preview draws the action button as well as the
        // message.
        LooksSnackbar(object : SnackbarData {
            override val actionLabel: String?
                get() = "story"
            override val duration: SnackbarDuration
                get() = SnackbarDuration.Long
            override val message: String
                get() = "story"

            override fun dismiss() {
                TODO("Not yet implemented")
            }

            override fun performAction() {
                TODO("Not yet implemented")
            }

        })
    }
}
