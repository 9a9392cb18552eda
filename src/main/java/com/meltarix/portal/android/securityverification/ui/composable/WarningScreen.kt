/*
 * Renders the warning step of a security verification as a scrolling column whose height the
 * caller supplies. The security subtype picks the illustration, title and body text. A
 * login-details card appears only when metadata is present, a text indicator shows while
 * verification runs, and the confirm and block buttons stay disabled during that time. The preview
 * measures the available height with BoxWithConstraints and passes it in as boxHeight.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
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
 * The callbacks are passed straight to ConfirmationButtons. Because those buttons are disabled
 * while state.isVerificationRunning is true, the callbacks can only fire when no verification is
 * running.
 */
@Composable
fun WarningScreen(
    boxHeight: Dp,
    state: VerificationProcessState.Started,
    onConfirmedClicked: () -> Unit,
    onBlockClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(boxHeight)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ContentSpacer(42.dp)
        // These vals have no initializer and are set exactly once in each when branch. Kotlin
        // requires definite assignment before use, so a subtype with no branch below fails to
        // compile.
        val painter: Painter
        val title: String
        val body: String

        when (state.securitySubtype) {
            SecuritySubtype.SUSPICIOUS_LOGIN -> {
                painter = painterResource(R.drawable.account_attention)
                title = stringResource(R.string.title_warning)
                // The format arguments fill the string's placeholders in order: the brand's
                // userVisibleStr first, then userName.
                body = stringResource(R.string.body_warning, state.brand.userVisibleStr, state.userName)
            }

            SecuritySubtype.UNVERIFIED_LOGIN -> {
                painter = painterResource(R.drawable.unknown_user)
                title = stringResource(R.string.title_unverified_login_warning)
                // This string takes only the user name, so its resource must have exactly one
                // placeholder.
                body = stringResource(R.string.body_unverified_login_warning, state.userName)
            }
        }

        IllustrationAndContent(
            illustration = painter,
            title = title,
            body = body,
        )
        // Login details are only shown when metadata is available
        if (state.metadata.isNotBlank()) {
            // An empty or whitespace-only metadata string skips both this spacer and the card.
            ContentSpacer()
            LoginInformationCard(
                state.securitySubtype,
                state.metadata,
            )
        }
        // The 1f weight gives this box the column's leftover height, so the indicator sits
        // centered in that space and the buttons stay below it.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // The fully qualified name calls the top-level AnimatedVisibility rather than the
            // ColumnScope extension that would otherwise resolve inside Column.
            androidx.compose.animation.AnimatedVisibility(state.isVerificationRunning, modifier = Modifier.wrapContentSize()) {
                Text("VERIFICATION RUNNING")
            }
        }
        ContentSpacer()
        ConfirmationButtons(
            securitySubtype = state.securitySubtype,
            enabled = !state.isVerificationRunning,
            onConfirmedClicked = onConfirmedClicked,
            onBlockClicked = onBlockClicked,
        )
        ContentSpacer()
    }
}

@LightDarkPreview
@Composable
private fun WarningScreenPreview(
    @PreviewParameter(VerificationUIPreviewParameters::class) started: VerificationProcessState.Started,
) {
    LooksTheme {
        Surface {
            // maxHeight here is the preview surface's height, standing in for the caller-provided
            // boxHeight.
            BoxWithConstraints {
                WarningScreen(
                    boxHeight = maxHeight,
                    state = started,
                    onConfirmedClicked = {},
                    onBlockClicked = {},
                )
            }
        }
    }
}
