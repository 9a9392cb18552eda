/*
 * An icon button showing a back arrow that calls onBackClick when tapped, tagged so UI tests can
 * find it.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.back_button

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.mail.alertcenter.R

/**
 * Internal, so tests in the same module can look the button up by this tag.
 */
internal const val ALERT_CENTER_BACK_ICON_COMPOSABLE_TEST_TAG =
    "ALERT_CENTER_BACK_ICON_COMPOSABLE_TEST_TAG"

@Composable
fun AlertCenterBackIconComposable(
    onBackClick: () -> Unit,
) {
    LooksIconButton(
        onClick = onBackClick,
        modifier = Modifier
            .testTag(tag = ALERT_CENTER_BACK_ICON_COMPOSABLE_TEST_TAG),
    ) {
        // Screen readers announce the localized navigate_back string for this icon.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.navigate_back),
        )
    }
}
