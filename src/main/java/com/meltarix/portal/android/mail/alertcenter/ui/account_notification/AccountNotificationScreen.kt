/*
 * Registers the account notification screen in a navigation graph and draws it from view-model
 * state. The navigation extension collects the view model's alertItems state, removes archived
 * alerts and passes the rest to a private screen composable. That screen stacks a top app bar
 * above an alert list. The bar's back and archive actions go to lambdas supplied by the caller,
 * and the list receives the resources for its empty state. A preview draws the empty case for each
 * brand, theme, language and orientation.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.MultipleLanguagePreview
import com.meltarix.portal.android.looksui.preview.PortraitLandscapePreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout
import com.meltarix.portal.android.mail.alertcenter.R
import com.meltarix.portal.android.mail.alertcenter.ui.AccountNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.alerts_list.AlertsComposable
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.back_button.AlertCenterBackIconComposable
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertState

/**
 * Takes all data and click handling as parameters, so the navigation entry and the preview can
 * both drive it.
 */
@Composable
private fun AccountNotificationScreen(
    alertItems: List<AlertItemCard>,
    onBackClick: () -> Unit,
    onArchiveClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LooksTopAppBar(
            title = { Text(text = "Alert Center") },
            navigationIcon = { AlertCenterBackIconComposable(onBackClick) },
            actions = { AlertCenterAction(onArchiveClick) }
        )
        // These three resource ids only describe the empty state. How they are shown is decided by
        // AlertsComposable.
        AlertsComposable(
            alertsList = alertItems,
            emptyStateAnimRes = R.raw.alert_center_account_notifications_empty_state_image,
            emptyStateTitleTextId = R.string.account_notification_empty_screen_title,
            emptyStateContentTextId = R.string.account_notification_empty_screen_body
        )
    }
}

/**
 * App-bar archive button. It only forwards the press, and the caller decides what happens next.
 */
@Composable
private fun AlertCenterAction(onActionPress: () -> Unit) {
    LooksIconButton(
        onClick = onActionPress,
        content = { Icon(imageVector = Icons.Default.Archive, contentDescription = "") }
    )
}

/**
 * Call this inside a NavHost builder. The view model is passed in, so every composition of this
 * destination reads the same instance.
 */
fun NavGraphBuilder.accountNotificationScreenDestination(
    viewModel: AccountNotificationScreenViewModel,
    onBackClick: () -> Unit,
    onArchiveClick: () -> Unit,
) {
    // The serializable object's type is the route, so navigating to
    // AccountNotificationScreenDestination shows this entry.
    composable<AccountNotificationScreenDestination> {
        // The by delegate unwraps the State, and each new value recomposes this block.
        val alertItems by viewModel.alertItems.collectAsState()
        // The filter runs again on every recomposition. For example, three items with one ARCHIVED
        // leave two here.
        val filteredAlerts = alertItems.filter { it.state != AlertState.ARCHIVED }
        AccountNotificationScreen(
            alertItems = filteredAlerts,
            onBackClick = onBackClick,
            onArchiveClick = onArchiveClick
        )
    }
}

/**
 * Each preview annotation multiplies the variants, and BrandPreviewParameter supplies one brand
 * per render.
 */
@LightDarkPreview
@MultipleLanguagePreview
@PortraitLandscapePreview
@Composable
private fun Preview(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand
) {
    PreviewLayout(brand = brand) {
        // Passes an empty list, so the preview shows the empty-state resources.
        AccountNotificationScreen(
            alertItems = emptyList(),
            onBackClick = { },
            onArchiveClick = { }
        )
    }
}
