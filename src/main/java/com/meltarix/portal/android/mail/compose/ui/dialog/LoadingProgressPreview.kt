/*
 * Wraps LoadingProgressPreviewContent in LooksTheme so the loading progress composable renders
 * with that theme.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.LooksTheme

@Composable
fun LoadingProgressPreview() {
    LooksTheme {
        LoadingProgressPreviewContent()
    }
}
