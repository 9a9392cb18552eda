package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$WarningScreenKt` {
    /**
     * There is no skip check, so each call composes the spinner again. The AnimatedVisibilityScope
     * receiver goes unused.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator()
    }
}
