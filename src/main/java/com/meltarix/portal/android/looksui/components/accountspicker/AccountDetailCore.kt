package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode

/**
 * Name and email of an account, one above the other. With [isTruncate] each stays on one line
 * with an ellipsis; [statusIndicator] is drawn over the name's box (e.g. an alert dot).
 * [isDetailStatus] shows the email in the secondary instead of the tertiary text color.
 */
@Composable
fun AccountDetailCore(
    fullName: String,
    email: String,
    isTruncate: Boolean = false,
    isDetailStatus: Boolean = false,
    statusIndicator: @Composable BoxScope.() -> Unit = {},
) {
    val maxLines = if (isTruncate) 1 else Int.MAX_VALUE
    val overflow = if (isTruncate) TextOverflow.Ellipsis else TextOverflow.Clip
    Column {
        Box {
            Text(
                text = fullName,
                modifier = Modifier.padding(end = 8.dp),
                style = LooksTheme.typography.subtitle1,
                color = LooksTheme.colors.textColorPrimary,
                maxLines = maxLines,
                overflow = overflow
            )
            statusIndicator()
        }
        Text(
            text = email,
            style = LooksTheme.typography.body2,
            color = if (isDetailStatus) LooksTheme.colors.textColorSecondary else LooksTheme.colors.textColorTertiary,
            maxLines = maxLines,
            overflow = overflow
        )
    }
}

/**
 * Background of the count badge, and the base of the drop-down arrow tint in EUE light mode where
 * the picker sits on the primary surface.
 */
@Composable
internal fun getBackgroundColor(): Color =
    if (isEueBrandLightMode()) LooksTheme.colors.primarySurface else LooksTheme.colors.primaryVariant
