package com.meltarix.portal.ui.preferences.accountdeletion

import androidx.compose.runtime.Composable

/**
 * Kept in an object so every caller shares one lambda instance instead of creating a new one.
 */
internal object ComposableSingletonsAccountDeletionActivityKt1 {
    // Composable content that emits nothing
    val emptyContent: @Composable () -> Unit = {}
}
