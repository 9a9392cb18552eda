/*
 * Shows the step for a blocked login as a fixed-height column that scrolls vertically. The column
 * holds an illustration, a title and a body, both picked by the state's security subtype, and a
 * change-password button below them. The caller supplies the height and the two click callbacks,
 * which pass unchanged to the button. The preview gets its height from BoxWithConstraints.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState

/**
 * boxHeight fixes the column's height, and the scroll modifier lets taller content scroll within
 * it.
 */
@Composable
fun BlockLoginStepScreen(
    boxHeight: Dp,
    state: VerificationProcessState.Started,
    onGoToInboxClicked: () -> Unit,
    onChangePasswordClicked: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .height(boxHeight)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ContentSpacer(42.dp)
        val painter = painterResource(R.drawable.account_error)
        // Because this when is used as an expression, it must cover every SecuritySubtype value,
        // so a new subtype needs an arm here and in the body below.
        val title =
            when (state.securitySubtype) {
                SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(R.string.title_blocked)
                SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(R.string.title_unverified_login_blocked)
            }
        val body =
            when (state.securitySubtype) {
                // In both body variants, the brand's user-visible string is passed as the format
                // argument to the string resource.
                SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(R.string.body_blocked, state.brand.userVisibleStr)
                SecuritySubtype.UNVERIFIED_LOGIN ->
                    stringResource(
                        R.string.body_unverified_login_blocked,
                        state.brand.userVisibleStr,
                    )
            }
        IllustrationAndContent(painter, title, body)
        Spacer(Modifier.weight(1f))
        ContentSpacer()

        // The button receives the subtype and both callbacks, and this screen never calls either
        // callback itself.
        ChangePasswordButton(
            securitySubtype = state.securitySubtype,
            onChangePasswordClicked = onChangePasswordClicked,
            onGoToInboxClicked = onGoToInboxClicked,
        )
        ContentSpacer()
    }
}

/**
 * Renders each state from VerificationUIPreviewParameters with no-op callbacks, inside the app
 * theme and a Surface.
 */
@LightDarkPreview
@Composable
private fun BlockLoginStepScreenPreview(
    @PreviewParameter(VerificationUIPreviewParameters::class) state: VerificationProcessState.Started,
) {
    LooksTheme {
        Surface {
            // BoxWithConstraints exposes the preview's available height as maxHeight, which is
            // passed as boxHeight.
            BoxWithConstraints {
                BlockLoginStepScreen(
                    boxHeight = maxHeight,
                    state,
                    onGoToInboxClicked = {},
                    onChangePasswordClicked = {},
                )
            }
        }
    }
}
