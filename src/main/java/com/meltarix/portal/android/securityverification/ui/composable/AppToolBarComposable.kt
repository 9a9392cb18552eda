/*
 * Draws the top app bar for the security verification screen, choosing its layout from the
 * security subtype. Suspicious-login screens get a back arrow that calls the caller's onClick and
 * the general security title. Unverified-login screens get only the unverified-login headline and
 * no navigation icon. Any other subtype renders no bar at all.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

@Composable
fun AppToolBar(securitySubtype: SecuritySubtype, onClick: () -> Unit) {
    when (securitySubtype) {
        SecuritySubtype.SUSPICIOUS_LOGIN -> {
            LooksTopAppBar(
                navigationIcon = {
                    IconButton(onClick = onClick) {
                        Icon(
                            Icons.AutoMirrored.Outlined.ArrowBack,
                            contentDescription = "",
                        )
                    }
                },
                title = { CustomFontTitle(text = stringResource(R.string.security_actionbar)) },
            )
        }

        // No navigation icon here, so onClick is never invoked for this subtype.
        SecuritySubtype.UNVERIFIED_LOGIN -> {
            LooksTopAppBar(title = { CustomFontTitle(text = stringResource(R.string.security_unverified_login_headline)) })
        }

        else -> Unit
    }
}

/**
 * Renders once per value from SecurityTypePreviewParameters inside LooksTheme, so a subtype
 * outside the two handled cases previews as an empty surface.
 */
@LightDarkPreview
@Composable
private fun AppToolbarPreview(
    @PreviewParameter(SecurityTypePreviewParameters::class) securitySubtype: SecuritySubtype,
) = LooksTheme {
    Surface {
        AppToolBar(securitySubtype = securitySubtype, onClick = {})
    }
}
