/*
 * Renders the action buttons of a security verification screen, with each label picked by
 * SecuritySubtype. Each of the three public composables takes the subtype and click callbacks from
 * its caller and keeps no state of its own. Every label `when` is an exhaustive expression over
 * SUSPICIOUS_LOGIN and UNVERIFIED_LOGIN, so adding a subtype makes each of them fail to compile
 * until it gets a label. Each composable has a preview that draws it in LooksTheme on a Surface
 * for every subtype that SecurityTypePreviewParameters supplies.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

import java.util.Locale

@Composable
fun GoToInboxButton(securitySubtype: SecuritySubtype, onGoToInboxClicked: () -> Unit) {

    // The suspicious-login mailbox label is shown as written, while the unverified label is
    // uppercased with Locale.ROOT so that the case mapping does not change with the device locale.
    val buttonText = when (securitySubtype) {
        SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(id = R.string.go_to_mailbox)
        SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.button_unverified_login_confirmation_done).uppercase(Locale.ROOT)
    }

    // The single button fills the width its parent allows and calls the caller's callback
    // unchanged.
    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onGoToInboxClicked,
    ) {
        Text(text = buttonText)
    }
}

@LightDarkPreview
@Composable
private fun GoToInboxButtonPreview(@PreviewParameter(SecurityTypePreviewParameters::class) securitySubtype: SecuritySubtype) {
    LooksTheme {
        Surface {
            // The empty lambda makes clicks do nothing in the preview.
            GoToInboxButton(securitySubtype, {})
        }
    }
}

@Composable
fun ChangePasswordButton(
    securitySubtype: SecuritySubtype,
    onChangePasswordClicked: () -> Unit,
    onGoToInboxClicked: () -> Unit
) {

    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onChangePasswordClicked,
    ) {
        // Both subtypes uppercase their label with Locale.ROOT, unlike the mailbox label further
        // down.
        val changePasswordText = when (securitySubtype) {
            SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(id = R.string.go_to_password_change).uppercase(Locale.ROOT)
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.button_unverified_login_change_password).uppercase(Locale.ROOT)
        }
        Text(text = changePasswordText)
    }

    // Only UNVERIFIED_LOGIN gets a second button that reuses onGoToInboxClicked. For
    // SUSPICIOUS_LOGIN that callback is never called. Both buttons are emitted with no container,
    // so the caller's parent decides how they are laid out.
    if (securitySubtype == SecuritySubtype.UNVERIFIED_LOGIN) {
        LooksButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onGoToInboxClicked,
        ) {
            Text(text = stringResource(id = R.string.go_to_mailbox))
        }
    }
}

@LightDarkPreview
@Composable
private fun ChangePasswordButtonPreview(@PreviewParameter(SecurityTypePreviewParameters::class) securitySubtype: SecuritySubtype) {
    LooksTheme {
        Surface {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The Column stacks the one or two emitted buttons vertically, as a caller would
                // need to.
                ChangePasswordButton(securitySubtype, {}, {})
            }
        }
    }
}

@Composable
fun ConfirmationButtons(
    securitySubtype: SecuritySubtype,
    enabled: Boolean,
    onConfirmedClicked: () -> Unit,
    onBlockClicked: () -> Unit
) {
    // The block button is emitted before the confirm button, so inside a Column it appears above
    // it. Both buttons read the same enabled flag, so passing false disables both.
    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        onClick = onBlockClicked,
    ) {
        val blockText = when (securitySubtype) {
            SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(id = R.string.block_login).uppercase(Locale.ROOT)
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.button_unverified_login_block).uppercase(Locale.ROOT)
        }
        Text(text = blockText)
    }

    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        onClick = onConfirmedClicked,
    ) {
        val confirmText = when (securitySubtype) {
            SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(id = R.string.confirm_login).uppercase(Locale.ROOT)
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.button_unverified_login_confirm).uppercase(Locale.ROOT)
        }
        Text(confirmText)
    }
}

@LightDarkPreview
@Composable
private fun ConfirmationButtonsPreview(@PreviewParameter(SecurityTypePreviewParameters::class) securitySubtype: SecuritySubtype) {
    LooksTheme {
        Surface {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Passing enabled as true shows the active state of both buttons.
                ConfirmationButtons(securitySubtype, true, {}, {})
            }
        }
    }
}
