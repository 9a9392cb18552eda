/*
 * Defines composable lambdas as fields of one object: two menu labels that load localized strings
 * in body2 typography, and a settings panel built from fixed values. The panel stacks AccountInfo,
 * StorageInfo and UpgradeInfo in a top-aligned, start-aligned Column, separated by full-width 1 dp
 * dividers. lambda_4 places that panel on a surface-colored Surface. Every callback in the panel
 * is a no-op, and colors are read from LooksTheme each time the lambdas run.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.looksui.R

object `ComposableSingletons$AccountSettingsComponentsComposableKt` {
    /**
     * The RowScope receiver lets this label be passed wherever row content is expected; the text
     * comes from the remove-account string resource.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.account_settings_menu_remove_account),
            style = LooksTheme.typography.body2
        )
    }

    /**
     * Built like lambda_1 but reads the delete-account string resource instead of the
     * remove-account one.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.account_settings_menu_delete_account),
            style = LooksTheme.typography.body2
        )

    }

    /**
     * The secondary color is read once here and handed to StorageInfo as its color.
     */
    internal val lambda_3: @Composable () -> Unit = {
        val secondaryColor = LooksTheme.colors.secondary

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AccountInfo(
                userName = "Alex Sample",
                userEmailAddress = "alex.sample@mail.example",
                onAccountSelected = { },
                onSwitchAccount = { }
            )

            // The divider color follows the brand mode: when isEueBrandLightMode is true it takes
            // the content color for primary, otherwise onSurface at the disabled alpha.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = if (isEueBrandLightMode()) {
                    looksContentColorFor(LooksTheme.colors.primary)
                } else {
                    LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
                },
                thickness = 1.dp
            )

            // Storage figures arrive as ready-made text plus an integer progress of 50, so
            // StorageInfo receives no byte counts to compute from.
            StorageInfo(
                usedStorageContent = "2 GB almacenamiento de e-mails",
                freeStorageContent = "996,1 MB disponible",
                progress = 50,
                color = secondaryColor
            )
            // Repeats the first divider's color rule, separating the storage block from the
            // upgrade block.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = if (isEueBrandLightMode()) {
                    looksContentColorFor(LooksTheme.colors.primary)
                } else {
                    LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
                },
                thickness = 1.dp
            )
            // The action callback is empty, so pressing the upgrade action changes nothing here.
            UpgradeInfo(
                upgradeLabel = "Upgrade possible",
                upgradeDetail = "Too little space for your files? Get additional storage space!",
                updateActionLabel = "Upgrade",
                updateActionCallback = { }
            )

        }

    }

    /**
     * Always uses the surface color, unlike the wrappers in the other two files, which switch on
     * isEueBrandLightMode.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Surface(color = LooksTheme.colors.surface, content = lambda_3)
    }
}
