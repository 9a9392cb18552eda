package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.securityverification.R

internal object `ComposableSingletons$ButtonsComposableKt` {
    /**
     * This lambda skips only when the flags masked with 0b1010001 equal 0b0010000 and the composer
     * is skipping.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 688199058,
            tracked = false,
        ) { _: RowScope, composer: Composer, i: Int ->
            if ((i and 0b1010001) != 0b0010000 || !composer.skipping) {
                // Kotlin's uppercase() ignores the device locale, so the casing stays the same in
                // every locale.
                Text(stringResource(R.string.button_unverified_login_change_password_later).uppercase())
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>
}
