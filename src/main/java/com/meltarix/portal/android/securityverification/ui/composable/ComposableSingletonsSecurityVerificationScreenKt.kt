/*
 * Holds one shared composable lambda that renders each SnackbarData through LooksSnackbar, so a
 * snackbar host reuses a single instance.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.meltarix.portal.android.looksui.components.LooksSnackbar

internal object `ComposableSingletons$SecurityVerificationScreenKt` {
    /**
     * The snackbarData argument is passed straight through unchanged.
     */
    internal val lambda_1: Function3<SnackbarData, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 583620878,
            tracked = false,
        ) @Composable { snackbarData: SnackbarData ->
            LooksSnackbar(snackbarData)
        } as Function3<SnackbarData, Composer, Int, Unit>
}
