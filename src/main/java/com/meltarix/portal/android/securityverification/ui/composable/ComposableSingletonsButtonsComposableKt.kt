package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.securityverification.R

internal object `ComposableSingletons$ButtonsComposableKt` {
    /**
     * This lambda skips only when the flags masked with 0b1010001 equal 0b0010000 and the composer
     * is skipping.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        // Kotlin's uppercase() ignores the device locale, so the casing stays the same in
        // every locale.
        Text(stringResource(R.string.button_unverified_login_change_password_later).uppercase())
    }
}
