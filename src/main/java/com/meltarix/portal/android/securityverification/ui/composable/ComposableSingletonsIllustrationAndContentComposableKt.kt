package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.securityverification.R

internal object `ComposableSingletons$IllustrationAndContentComposableKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -779176518,
            tracked = false,
        ) { composer: Composer, i: Int ->
            if ((i and 0b1011) != 0b0010 || !composer.skipping) {
                // The 16dp padding and centred column fix where the illustration, title and body
                // sit inside the surface.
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
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This wraps lambda_1 in a Surface. Both lambdas need distinct keys because each key
     * identifies its own group.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -155668610,
            tracked = false,
        ) { composer: Composer, i: Int ->
            if ((i and 0b1011) != 0b0010 || !composer.skipping) {
                Surface {
                    // Passing 0 as the flags gives 0 and 0b1011 = 0, which never equals 0b0010, so
                    // lambda_1 always runs its body here instead of skipping.
                    lambda_1(composer, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
