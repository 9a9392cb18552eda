/*
 * Draws one full-width clickable settings row inside LooksTheme: the alert center title on the
 * left and, only when the count is positive, a round badge with the count on the right; the caller
 * supplies both the count and the tap handler.
 */
package com.meltarix.portal.ui.preferences.alert_center

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import de.web.mobile.android.mail.R

/**
 * The alert center row of the account settings: its title and, while there are unread
 * notifications, their number in a badge. A tap opens the alert center.
 */
@Composable
fun AlertCenterAccountNotificationLayout(notificationCount: Int, onClickAction: () -> Unit) {
    LooksTheme {
        // SpaceBetween pushes the badge to the far end; the 16 dp padding comes after clickable,
        // so the whole padded area takes taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClickAction)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.alert_center_preference_title),
                style = LooksTheme.typography.body1,
                color = LooksTheme.colors.onSurface,
            )
            // Zero or a negative count shows no badge at all rather than a 0.
            if (notificationCount > 0) {
                // At least 24 by 24 dp, so a single digit sits in a circle; longer counts widen
                // the box, with 6 dp of padding on each side, into a pill shape.
                Box(
                    modifier = Modifier
                        .sizeIn(minWidth = 24.dp, minHeight = 24.dp)
                        .background(LooksTheme.colors.error, CircleShape)
                        .padding(horizontal = 6.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = notificationCount.toString(),
                        style = LooksTheme.typography.caption,
                        color = LooksTheme.colors.onError,
                    )
                }
            }
        }
    }
}
