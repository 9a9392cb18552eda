/*
 * Derives snackbar background and content colors from the current theme scheme, choosing per light
 * or dark mode. Both getters are composable because they read LooksTheme.colors.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor

object LooksSnackBarColors {
    private const val SnackbarOverlayAlpha = 0.8f

    val background: Color
        @Composable
        get() {
            val scheme = LooksTheme.colors
            return if (scheme.isLight) {
                // Light example: onSurface at 80% over an opaque surface gives 80% onSurface and
                // 20% surface.
                scheme.onSurface.copy(alpha = SnackbarOverlayAlpha).compositeOver(scheme.surface)
            } else {
                // Over an opaque surface, this composite equals surface itself.
                scheme.surface.copy(alpha = SnackbarOverlayAlpha).compositeOver(scheme.surface)
            }
        }

    val contentColor: Color
        @Composable
        get() {
            val scheme = LooksTheme.colors
            return if (scheme.isLight) {
                // In light mode, the surface color is the text color, set against the
                // onSurface-dominated background.
                scheme.surface
            } else {
                looksContentColorFor(scheme.surface)
            }
        }
}
