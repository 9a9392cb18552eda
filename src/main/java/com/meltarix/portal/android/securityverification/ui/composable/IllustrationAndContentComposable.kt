/*
 * Renders a 130 dp illustration, then a centered title and body separated by spacers, emitted
 * straight into the caller's layout, which decides how they stack.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

@Composable
fun IllustrationAndContent(
    illustration: Painter,
    title: String,
    body: String,
) {
    // With a null content description, screen readers skip the image.
    Image(
        painter = illustration,
        contentDescription = null,
        modifier = Modifier
            .height(130.dp)
            .width(130.dp)
    )
    ContentSpacer()
    // The title uses the theme's h6 style, while the body takes the surrounding text style.
    Text(
        text = title,
        textAlign = TextAlign.Center,
        style = LooksTheme.typography.h6,
    )
    ContentSpacer()
    Text(
        text = body,
        textAlign = TextAlign.Center,
    )
}

@LightDarkPreview
@Composable
private fun IllustrationAndContentPreview() {
    LooksTheme {
        // The solid red ColorPainter fills the whole image area, so its bounds show in the
        // preview.
        IllustrationAndContent(
            illustration = ColorPainter(Color.Red),
            title = "title",
            body = "body",
        )
    }
}

/**
 * Only height is set, so the default 16 dp gap adds space only in a vertical stack.
 */
@Composable
fun ContentSpacer(dp: Dp = 16.dp) {
    Spacer(modifier = Modifier.height(dp))
}
