/*
 * Keeps three composable lambdas in a singleton object, so callers reuse one instance of each: the
 * screen title, an archive icon with a localized content description, and a preview that renders
 * AccountNotificationScreen with an empty list.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.mail.alertcenter.R

/**
 * Kotlin code can name this object only inside backquotes because of the dollar sign. Resources
 * are resolved when each lambda is composed, not when the object loads.
 */
object `ComposableSingletons$AccountNotificationScreenKt` {
    // Title text of the account notification screen
    internal val accountNotificationsTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.account_settings_account_notifications))
    }

    // Archive navigation icon
    internal val archiveNavigationIcon: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_archive),
            stringResource(R.string.navigate_to_archive),
        )
    }

    // Preview content with an empty list and no-op callbacks
    internal val emptyListPreviewContent: @Composable ColumnScope.() -> Unit = {
        AccountNotificationScreen(
            emptyList(),
            {},
            {}
        )
    }
}
