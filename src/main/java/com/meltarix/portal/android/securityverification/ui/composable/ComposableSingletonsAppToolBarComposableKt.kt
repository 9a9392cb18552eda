package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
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
     * The Compose compiler adds the skip check: when the changed flags mark the group unchanged
     * and the composer allows skipping, the whole group is skipped.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -265360283,
            tracked = false,
        ) @Composable {
            Text(text = stringResource(R.string.toolbar_title))
        } as Function2<Composer, Int, Unit>

    /**
     * A null contentDescription leaves the back arrow without a spoken label for accessibility
     * services.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1752652541,
            tracked = false,
        ) @Composable {
            // icon to navigate back
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        } as Function2<Composer, Int, Unit>


    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1708530062,
            tracked = false,
        ) @Composable {
            // title for the unverified login screen
            Text(stringResource(R.string.unverified_login_toolbar_title))
        } as Function2<Composer, Int, Unit>
}
