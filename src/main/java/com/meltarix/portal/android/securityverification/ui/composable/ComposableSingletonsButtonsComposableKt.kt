package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.securityverification.R

internal object `ComposableSingletons$ButtonsComposableKt` {
    /**
     * The Compose compiler adds the skip check: this lambda skips only when the changed flags mark
     * it unchanged and the composer is skipping.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 688199058,
            tracked = false,
        ) @Composable { _: RowScope ->
            // Kotlin's uppercase() ignores the device locale, so the casing stays the same in
            // every locale.
            Text(stringResource(R.string.button_unverified_login_change_password_later).uppercase())
        } as Function3<RowScope, Composer, Int, Unit>
}
