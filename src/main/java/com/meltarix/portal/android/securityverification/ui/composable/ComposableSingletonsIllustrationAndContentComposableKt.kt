/*
 * Builds a fixed illustration screen. lambda_2 wraps lambda_1 in a Surface, and lambda_1 lays out
 * a padded, centered Column showing IllustrationAndContent with the account_check drawable and the
 * warning title and body strings. Both lambdas are object fields, so they are created once and
 * every caller shares the same instances.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.securityverification.R

/**
 * Fields initialize in declaration order on first use of the object; lambda_2 reads lambda_1 only
 * when it runs, so that order is not a dependency.
 */
internal object `ComposableSingletons$IllustrationAndContentComposableKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -779176518,
            tracked = false,
        ) @Composable {
            // The 16 dp padding applies on every side; content sits at the top and is centered
            // horizontally.
            Column(
                modifier =
                    Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                IllustrationAndContent(
                    painterResource(R.drawable.account_check),
                    stringResource(R.string.title_warning),
                    stringResource(R.string.body_warning),
                )
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -155668610,
            tracked = false,
        ) @Composable {
            // Surface supplies the background and content color that the text inside lambda_1
            // inherits.
            Surface {
                // lambda_1 is called as compiled code calls it: with the current composer and 0 as
                // its changed flags.
                lambda_1(currentComposer, 0)
            }
        } as Function2<Composer, Int, Unit>
}
