/*
 * Renders a full-width card with a gray rounded outline, showing a centered heading picked by the
 * security subtype above a centered, caller-supplied description. Two previews, under the
 * LightDarkPreview annotation, render the card for each subtype from
 * SecurityTypePreviewParameters: one with a sample description and one with an empty one.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

@Composable
fun LoginInformationCard(securitySubtype: SecuritySubtype, description: String) {
    // The padding comes after the border in the modifier chain, so the 8dp horizontal and 16dp
    // vertical inset sits inside the outline, not around it.
    Surface(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = Color.Gray,
                shape = RoundedCornerShape(8.dp)
            )
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This when has no else branch, so it must cover every SecuritySubtype; adding a
            // subtype means mapping it to a heading string here.
            val loginLocation = when(securitySubtype){
                SecuritySubtype.SUSPICIOUS_LOGIN -> R.string.login_location
                SecuritySubtype.UNVERIFIED_LOGIN -> R.string.text_unverified_login_location
            }

            Text(
                text = stringResource(loginLocation),
                style = LooksTheme.typography.subtitle2,
                textAlign = TextAlign.Center
            )

            // The spacer and the description Text are always emitted, even when the description is
            // empty.
            ContentSpacer()

            Text(
                text = description,
                textAlign = TextAlign.Center
            )
        }
    }
}

@LightDarkPreview
@Composable
private fun LoginInformationCardPreview(
    @PreviewParameter(SecurityTypePreviewParameters::class)
    subtype: SecuritySubtype,
) {
    LooksTheme {
        Surface {
            LoginInformationCard(
                subtype,
                description = "2024-0613T10:32:48Z, Chrome 125, Germany"
            )
        }
    }
}

@LightDarkPreview
@Composable
private fun LoginInformationCardBlankDescriptionPreview(
    @PreviewParameter(SecurityTypePreviewParameters::class)
    subtype: SecuritySubtype,
) {
    LooksTheme {
        Surface {
            // An empty description shows how the card looks with only its heading and the spacer
            // below it.
            LoginInformationCard(
                subtype,
                description = ""
            )
        }
    }
}
