/*
 * Shows the quota-exceeded dialog's OK label, upper-cased from its string resource; as a RowScope
 * extension it can only be called within a row scope, such as button content.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.mail.compose.R

@Composable
internal fun RowScope.AttachmentQuotaExceededOkButtonText() {
    Text(
        stringResource(
            R.string.compose_dialog_quota_exceeded_attachment_ok_button)
            .uppercase()
    )
}
