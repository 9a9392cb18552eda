/*
 * Draws a full-width, tappable banner row whose background is the given ARGB color. An optional
 * icon sits on the left, and a column of three text lines (title, detail and footer) sits beside
 * it. Any tap on the row, including its padding and the footer, reaches the listener's
 * onBannerClicked().
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * The upselling banner of the navigation drawer: icon, title, detail text and a footer link. The
 * whole banner is one click target.
 */
@Composable
fun AdBanner(
    @DrawableRes iconResId: Int,
    title: String,
    detail: String,
    clickableFooter: String,
    @ColorInt backgroundColor: Int,
    callback: OnBannerClickListener,
) {
    // The modifier order matters here. The background and the click area are applied before the
    // 16dp padding, so both cover the padded edge; moving padding earlier would shrink the
    // tappable and colored area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(backgroundColor))
            .clickable { callback.onBannerClicked() }
            .padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Android never uses 0 as a resource id, so 0 means "no icon". In that case both the image
        // and its 16dp spacer are skipped, and the texts start right at the left padding.
        if (iconResId != 0) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it and read the texts instead.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        Column {
            Text(text = title, style = LooksTheme.typography.subtitle1, color = LooksTheme.colors.textColorPrimary)
            Text(text = detail, style = LooksTheme.typography.body2, color = LooksTheme.colors.textColorSecondary)
            // The footer is styled like a button but has no click handler of its own. A tap on it
            // reaches the row's clickable, just as it would anywhere else on the banner.
            Text(
                text = clickableFooter,
                style = LooksTheme.typography.button,
                color = LooksTheme.colors.primaryVariant,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}
