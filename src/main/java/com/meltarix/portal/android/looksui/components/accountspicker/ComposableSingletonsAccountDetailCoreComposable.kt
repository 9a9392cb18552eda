/*
 * Holds composable lambdas as fields of one object, so each lambda is created once and reused. Two
 * pairs show AccountDetailCore with a fixed name and email. In each pair, the outer lambda places
 * the inner one inside a themed Surface.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode

object `ComposableSingletons$AccountDetailCoreComposableKt` {
    internal val lambda_1: @Composable BoxScope.() -> Unit = { }

    /**
     * The isDetailStatus argument is left at its default here, unlike lambda_4, which passes true.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AccountDetailCore(
            fullName = "Alex Sample",
            email = "alex.sample@mail.example"
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Surface(color = LooksTheme.colors.surface, content = lambda_2)
    }

    internal val lambda_4: @Composable () -> Unit = {
        AccountDetailCore(
            fullName = "Alex Sample",
            email = "alex.sample@mail.example",
            isDetailStatus = true
        )
    }

    /**
     * The background depends on isEueBrandLightMode: primarySurface when it returns true,
     * otherwise surface, whereas lambda_3 always uses surface.
     */
    internal val lambda_5: @Composable () -> Unit = {
        val surfaceColor = if(isEueBrandLightMode()) LooksTheme.colors.primarySurface else LooksTheme.colors.surface
        Surface(color = surfaceColor, content = lambda_4)
    }
}
