package com.meltarix.portal.ui.preferences.accountdeletion

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.web.mobile.android.mail.R

internal object ComposableSingletonsAccountDeletionActivityKt2 {
    /**
     * Screen readers announce this close icon with the back-button label; stringResource works
     * only inside composition, hence inside the lambda.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Close, stringResource(R.string.button_back))
    }
}
