/*
 * Builds a padded, centred circular progress spinner in Compose and wraps it in a ComposeView, so
 * View-based code such as a dialog builder's setView can host it.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp

@Composable
fun LoadingProgressComposable() {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.wrapContentSize(),
            strokeWidth = 4.dp
        )
    }
}

/**
 * The view disposes its composition when the lifecycle of the view tree it is attached to is
 * destroyed, not merely when the view is detached.
 */
fun Context.createProgressComposeView(): ComposeView {
    return ComposeView(this).apply {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent {
            LoadingProgressComposable()
        }
    }
}
