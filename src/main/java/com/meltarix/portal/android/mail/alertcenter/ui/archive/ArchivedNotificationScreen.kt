/*
 * Shows the account's archived alerts as their own navigation destination. The navigation
 * extension collects the view model's alertItems flow as state, keeps only ARCHIVED items and
 * hands them to a private screen. That screen stacks a top app bar with a back button above the
 * shared alerts list, passing it archive-specific empty-state resources. A preview renders the
 * screen with no alerts for each brand parameter.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.archive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.MultipleLanguagePreview
import com.meltarix.portal.android.looksui.preview.PortraitLandscapePreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout
import com.meltarix.portal.android.mail.alertcenter.R
import com.meltarix.portal.android.mail.alertcenter.ui.ArchivedNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModel
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.alerts_list.AlertsComposable
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.back_button.AlertCenterBackIconComposable
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.tooling.preview.PreviewParameter

/**
 * Stateless: it takes an already filtered list and a back callback, so the preview can render it
 * without a view model.
 */
@Composable
private fun ArchivedNotificationScreen(
    onBackClick: () -> Unit,
    archivedAlerts: List<AlertItemCard>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LooksTopAppBar(
            title = { Text(stringResource(id = R.string.archived_notifications)) },
            navigationIcon = { AlertCenterBackIconComposable(onBackClick) },
        )

        // The empty-state animation, title and body passed here are the archive variants of the
        // shared list's empty state.
        AlertsComposable(
            alertsList = archivedAlerts,
            emptyStateAnimRes = R.raw.alert_center_archive_empty_state_image,
            emptyStateTitleTextId = R.string.archive_empty_screen_title,
            emptyStateContentTextId = R.string.archive_empty_screen_body,
        )
    }
}

/**
 * The view model comes from the caller, so this destination reads the same instance, and the same
 * alert list, that the caller supplies.
 */
public fun NavGraphBuilder.archiveScreenDestination(
    onBackClick: () -> Unit,
    viewModel: AccountNotificationScreenViewModel,
) {
    composable<ArchivedNotificationScreenDestination> {
        // collectAsState recomposes on each emission, and the filter runs again on every
        // recomposition; it keeps the original order, so three items with only the second ARCHIVED
        // yield a one-item list.
        val archivedAlerts = viewModel.alertItems
            .collectAsState().value
            .filter { it.state == AlertState.ARCHIVED }

        ArchivedNotificationScreen(
            onBackClick = onBackClick,
            archivedAlerts = archivedAlerts,
        )
    }
}

@Composable
@MultipleLanguagePreview
@LightDarkPreview
@PortraitLandscapePreview
private fun Preview(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand,
) = PreviewLayout(brand) {
    Surface {
        // An empty list means the preview always shows the empty-state content.
        ArchivedNotificationScreen(
            onBackClick = {},
            archivedAlerts = emptyList(),
        )
    }
}
