/*
 * Renders LoadingProgressComposable with no arguments, for LoadingProgressPreview to wrap.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import androidx.compose.runtime.Composable

@Composable
internal fun LoadingProgressPreviewContent() {
    LoadingProgressComposable()
}
