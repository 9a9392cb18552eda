package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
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
    internal val lambda_1: @Composable () -> Unit = {
        Text(text = stringResource(R.string.toolbar_title))
    }

    /**
     * A null contentDescription leaves the back arrow without a spoken label for accessibility
     * services.
     */
    internal val lambda_2: @Composable () -> Unit = {
        // icon to navigate back
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }


    internal val lambda_3: @Composable () -> Unit = {
        // title for the unverified login screen
        Text(stringResource(R.string.unverified_login_toolbar_title))
    }
}
