package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.components.LooksSnackbar

internal object `ComposableSingletons$SecurityVerificationScreenKt` {
    /**
     * There is no flag check and no skip branch, so every call renders the snackbar from the given
     * SnackbarData.
     */
    internal val lambda_1: @Composable (SnackbarData) -> Unit = { snackbarData ->
        LooksSnackbar(snackbarData)
    }
}
