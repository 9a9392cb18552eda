/*
 * Composables that draw the navigation drawer's pieces: a branded header bar, indented list rows
 * with selection highlighting, footer rows with caller-supplied leading content, and a thin
 * divider. Colors come from LooksTheme, combined with brand and dark-mode checks. Foreground
 * colors are derived from the background or theme color they sit on through looksContentColorFor.
 * The row selection color and the header text style are read from the composition locals
 * LocalNavDrawerSelectionColor and LocalNavDrawerHeaderTextStyle, so enclosing providers decide
 * them. Both row types handle clicks with a bounded ripple in primaryVariant.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawer
import de.web.mobile.android.mail.R

/**
 * Draws a full-width bar whose background comes from getHeaderBackgroundColor, holding the logo
 * and title in a row of drawer_toolbar_height with 16dp padding.
 */
@Composable
fun NavDrawerHeader(@StringRes titleStrId: Int, @DrawableRes brandLogoResId: Int = R.drawable.brand_drawer_logo) {
    Box(
        modifier = Modifier
            .background(color = getHeaderBackgroundColor())
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .height(dimensionResource(R.dimen.drawer_toolbar_height))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For the EUE brand the logo keeps its own colors as an Image; other brands tint it as
            // a single-color Icon to match the title.
            if (LooksTheme.brand == LooksBrand.EUE) {
                Image(painter = painterResource(brandLogoResId), contentDescription = null)
            } else {
                Icon(
                    painter = painterResource(brandLogoResId),
                    contentDescription = null,
                    tint = getHeaderBackgroundColor().looksContentColorFor()
                )
            }
            Spacer(Modifier.size(8.dp))
            // The title uses the same derived color as the logo tint. In dark mode the background
            // is Transparent, so this color is looksContentColorFor applied to Transparent.
            Text(
                text = stringResource(id = titleStrId),
                style = LocalNavDrawerHeaderTextStyle.current,
                modifier = Modifier.testTag("Navigation Drawer Header Title"),
                color = getHeaderBackgroundColor().looksContentColorFor()
            )
        }
    }
}

@Composable
fun NavDrawerFooterListItem(
    @StringRes textRes: Int,
    clicked: () -> Unit,
    layout: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .composed {
                // Inside composed, the remembered MutableInteractionSource belongs to each place
                // this modifier is applied, so two items never share press state.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = LooksTheme.colors.primaryVariant),
                    onClick = clicked
                )
            }
            .testTag("Navigation Drawer FooterItem")
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 36.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Caller content, such as an icon, comes first, then a 16dp gap, then the label.
            layout()
            Spacer(Modifier.size(16.dp))
            Text(text = stringResource(id = textRes))
            // Keeps 56dp free after the label at the end of the row.
            Spacer(Modifier.size(56.dp))
        }
    }
}

@Composable
fun NavDrawerListItem(
    isSelected: Boolean = false,
    itemRepresentation: DrawerListItemRepresentation,
    clicked: () -> Unit,
    extraContent: @Composable () -> Unit = {}
) {
    // Read before the modifier chain is built, so the selected background uses the color supplied
    // by the enclosing composition.
    val selectedBackgroundColor = LocalNavDrawerSelectionColor.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .ifTrue(value = isSelected) { Modifier.background(selectedBackgroundColor) }
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = LooksTheme.colors.primaryVariant),
                    onClick = clicked
                )
            }
            .testTag("Navigation Drawer ListItem")
            .semantics { contentDescription = itemRepresentation.name }
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The Icon and Text below have no explicit color, so they take it from this
            // LocalContentColor.
            CompositionLocalProvider(LocalContentColor provides getListContentColor(isSelected)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Indents by nesting depth. For example, depth 2 gives a 32dp gap before the
                    // icon, and depth 0 gives none.
                    Spacer(Modifier.size(itemRepresentation.depth * 16.dp))
                    Icon(
                        painter = painterResource(id = itemRepresentation.iconResId),
                        contentDescription = null, modifier = Modifier.size(24.dp)
                    )
                    Spacer(Modifier.size(16.dp))
                    // weight(1f) gives the name the remaining width, so extraContent stays at the
                    // end and a long name is cut to one ellipsized line.
                    Text(
                        text = itemRepresentation.name,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                    extraContent()
                }
            }
        }
    }
}

/**
 * Branch order matters: EUE light mode is checked first, so there selected and unselected rows
 * share one color. Elsewhere, selected rows use primaryVariant and other rows keep the inherited
 * content color.
 */
@Composable
fun getListContentColor(isSelected: Boolean): Color = if (isEueBrandLightMode()) {
    LooksTheme.colors.primary.looksContentColorFor()
} else if (isSelected) {
    LooksTheme.colors.primaryVariant
} else {
    LocalContentColor.current
}

@Composable
fun NavDrawerDivider() {
    @Composable
    fun getDividerColor() = if (com.meltarix.portal.android.looksui.isEueBrandLightMode()) {
        LooksTheme.colors.primary.looksContentColorFor()
    } else {
        // Outside EUE light mode, the divider is onSurface at the disabled content alpha.
        LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
    }

    Divider(
        modifier = Modifier.fillMaxWidth(), color = getDividerColor(), thickness = 1.dp
    )
}

@Composable
private fun getHeaderBackgroundColor(): Color {
    // Dark mode is tested first, so the header is Transparent for every brand. In light mode WEBDE
    // uses secondary and every other brand uses primary.
    return when {
        isSystemInDarkTheme() -> Color.Transparent
        LooksTheme.brand == LooksBrand.WEBDE -> LooksTheme.colors.secondary
        else -> LooksTheme.colors.primary
    }
}

/**
 * The preview renders the complete NavigationDrawer, not only the header, wrapped in
 * ExtendedNavDrawerTheme.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun NavigationDrawerHeaderPreview() {
    ExtendedNavDrawerTheme {
        NavigationDrawer(navigationDrawerParamsForPreview())
    }
}
