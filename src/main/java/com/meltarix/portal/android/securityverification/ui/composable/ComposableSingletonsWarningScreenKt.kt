/*
 * Keeps one shared composable lambda, run in an AnimatedVisibility scope, that shows an
 * indeterminate CircularProgressIndicator; the scope argument is ignored, so the spinner simply
 * appears and disappears with its enclosing animation.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$WarningScreenKt` {
    internal val lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 399578655,
            tracked = false,
        ) @Composable { _: AnimatedVisibilityScope ->
            CircularProgressIndicator()
        } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
}
