/*
 * Holds one reusable composable lambda that draws the Material close icon, labelled with the
 * navigate-back string; as a JvmField on an object, it is created once and shared.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.onlinestorage.module.R

internal object ComposableSingletonsAccountDeletionActivityKt2 {

    @JvmField
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(id = R.string.cloud_navigate_back),
        )
    }
}
