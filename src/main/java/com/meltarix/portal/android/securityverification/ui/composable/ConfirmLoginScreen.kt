/*
 * Renders a vertically scrollable confirmation screen that shows an illustration, a title and a
 * body chosen by security subtype, followed by a go-to-inbox button. The caller supplies the
 * screen height, and the preview shows one way to get it from BoxWithConstraints. Tapping the
 * button only calls the given callback, so navigation stays with the caller.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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

/**
 * The Column is fixed to boxHeight, and anything taller than that height scrolls inside it.
 */
@Composable
fun ConfirmLoginScreen(
    boxHeight: Dp,
    securitySubtype: SecuritySubtype,
    onGoToInboxClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(boxHeight)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This top gap is set explicitly to 42.dp, while the later ContentSpacer calls use that
        // composable's default size.
        ContentSpacer(dp = 42.dp)

        val painter = painterResource(id = R.drawable.account_check)
        // Because when is used as an expression, these two branches must cover every
        // SecuritySubtype, so a new subtype will not compile until it gets its own title and body.
        val title = when (securitySubtype) {
            SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(id = R.string.title_confirmed)
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.title_unverified_login_confirmed)
        }
        val body = when (securitySubtype) {
            SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(id = R.string.body_confirmed)
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.body_unverified_login_confirmed)
        }

        IllustrationAndContent(
            illustration = painter,
            title = title,
            body = body,
        )

        Spacer(modifier = Modifier.weight(1f))

        ContentSpacer()

        GoToInboxButton(
            securitySubtype = securitySubtype,
            onGoToInboxClicked = onGoToInboxClicked,
        )

        ContentSpacer()
    }
}

/**
 * The preview passes maxHeight as boxHeight and a no-op click handler, and it takes each subtype
 * from SecurityTypePreviewParameters.
 */
@LightDarkPreview
@Composable
private fun ConfirmLoginScreenPreview(
    @PreviewParameter(SecurityTypePreviewParameters::class)
    securityType: SecuritySubtype,
) {
    LooksTheme {
        Surface {
            BoxWithConstraints {
                ConfirmLoginScreen(
                    boxHeight = maxHeight,
                    securitySubtype = securityType,
                    onGoToInboxClicked = {},
                )
            }
        }
    }
}
