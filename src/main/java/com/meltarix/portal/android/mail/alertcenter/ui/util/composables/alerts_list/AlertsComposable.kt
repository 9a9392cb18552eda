/*
 * Shows alert cards in a scrolling column, or a placeholder screen when there are none. The three
 * emptyState values are only forwarded to EmptyScreen through EmptyScreenData.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.alerts_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.UiAlertCardItemComposable
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.empty_screen.EmptyScreen
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.empty_screen.EmptyScreenData

@Composable
fun AlertsComposable(
    alertsList: List<AlertItemCard>,
    emptyStateAnimRes: Int,
    emptyStateTitleTextId: Int,
    emptyStateContentTextId: Int,
) {
    // An empty list gets EmptyScreen instead of a blank column. Callers still pass the placeholder
    // ids when alerts exist, where they go unused.
    if (alertsList.isEmpty()) {
        EmptyScreen(
            emptyScreenData = EmptyScreenData(
                emptyStateAnimRes = emptyStateAnimRes,
                emptyStateTitleTextId = emptyStateTitleTextId,
                emptyStateContentTextId = emptyStateContentTextId,
            ),
        )
    } else {
        // 16dp padding on every side plus 16dp between items, so three alerts give two 16dp gaps.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each alert is added as its own item with no key, so items are tracked by position.
            alertsList.forEach { alert ->
                item { UiAlertCardItemComposable(alert) }
            }
        }
    }
}
