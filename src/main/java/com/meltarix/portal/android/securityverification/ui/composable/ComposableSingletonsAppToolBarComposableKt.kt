package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.securityverification.R

/**
 * Each lambda is created once and held here, so every caller reuses the same instance instead of
 * allocating one per composition.
 */
internal object `ComposableSingletons$AppToolBarComposableKt` {
    /**
     * The body runs unless the flags masked with 0b1011 equal 0b0010 and the composer allows
     * skipping; then the whole group is skipped.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -265360283,
            tracked = false,
        ) { composer: Composer, i: Int ->
            if ((i and 0b1011) != 0b0010 || !composer.skipping) {
                Text(text = stringResource(R.string.toolbar_title))
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * A null contentDescription leaves the back arrow without a spoken label for accessibility
     * services.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1752652541,
            tracked = false,
        ) { composer: Composer, i: Int ->
            if ((i and 0b1011) != 0b0010 || !composer.skipping) {
                // icon to navigate back
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>


    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1708530062,
            tracked = false,
        ) { composer: Composer, i: Int ->
            if ((i and 0b1011) != 0b0010 || !composer.skipping) {
                // title for the unverified login screen
                Text(stringResource(R.string.unverified_login_toolbar_title))
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
