/*
 * Compose building blocks for an account settings screen: an account row whose overflow icon opens
 * a dropdown of remove and, for most brands, delete actions, a storage summary with a usage bar,
 * and an upgrade prompt with a button. Each composable takes plain display values and callbacks
 * and leaves the resulting actions to the caller. The only local state is the dropdown's open flag
 * and offset inside AccountInfo, remembered per call site. Colors and typography are read from
 * LooksTheme, and the preview renders AccountInfo once per brand inside that theme.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.looksui.R

/**
 * Shows name and email, plus a dropdown for removing or deleting the account. When
 * isAccountManagementAllowed is false the icon is not drawn, and since only that icon sets
 * expanded to true, the menu can never open. Each menu item closes the menu before calling its
 * callback.
 */
@Composable
fun AccountInfo(
    fullName: String,
    email: String,
    isAccountManagementAllowed: Boolean = true,
    onAccountRemoveClicked: () -> Unit,
    onAccountDeleteClicked: () -> Unit
) {
    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Starts at zero and is replaced once the menu has been measured, so the menu's first
    // placement uses this zero offset.
    var offset by remember { mutableStateOf(DpOffset(x = 0.dp, y = 0.dp)) }

    var expanded by remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.weight(1f)
        ) {
            // Weight 1f lets the details take all width the icon does not need, keeping the icon
            // at the row's end.
            AccountDetailCore(fullName = fullName, email = email)
        }

        if (isAccountManagementAllowed) {
            Icon(imageVector = Icons.Filled.MoreVert,
                contentDescription = "Account settings menu",
                modifier = Modifier.clickable { expanded = true },
                tint = LooksTheme.colors.onSurface)
        }
    }
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .onGloballyPositioned { coordinates ->
                // Align the menu to the right screen edge, slightly above the row
                val menuItemWidth = with(density) { coordinates.size.width.toDp() }
                // Places the menu's left edge so its right edge lands 10dp from the screen edge,
                // and lifts it 50dp. For a 360dp wide screen and a 160dp wide menu, x = 360 - 160
                // - 10 = 190dp.
                offset = DpOffset(x = (screenWidth - menuItemWidth - 10.dp),
                    y = (-50).dp)
            },
        offset = offset
    ) {
        // The item is only visible while expanded is true, so toggling here always closes the
        // menu.
        DropdownMenuItem(onClick =  { expanded = !expanded
            onAccountRemoveClicked.invoke() }) {
            RemoveAccountMenuItemLabel()
        }
        // The delete action is left out entirely for the EUE brand; remove is offered for every
        // brand.
        if (LooksTheme.brand != LooksBrand.EUE) {
            DropdownMenuItem(
                onClick =  { expanded = !expanded
                    onAccountDeleteClicked.invoke() }) {
                DeleteAccountMenuItemLabel()
            }
        }

    }
}

/**
 * usedStoragePercent is read on a 0 to 100 scale and divided by 100 for the bar, so 45 becomes
 * progress 0.45.
 */
@Composable
fun StorageInfo(
    totalStorage: String,
    availableStorage: String,
    usedStoragePercent: Int,
    storageUsageColor: Color
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weighted so the total label shrinks, ellipsized after two lines, while the available
            // label keeps its full width.
            Text(
                text = totalStorage,
                modifier = Modifier.weight(1f, fill = true),
                color = LooksTheme.colors.textColorPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LooksTheme.typography.subtitle1
            )

            Text(
                text = availableStorage,
                color = LooksTheme.colors.textColorSecondary,
                textAlign = TextAlign.End,
                style = LooksTheme.typography.caption
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The float division keeps fractions; integer division would show only 0 or 1.
        LinearProgressIndicator(
            progress = usedStoragePercent.toFloat() / 100,
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .clip(RoundedCornerShape(4.dp)),
            color = storageUsageColor,
            backgroundColor = LooksTheme.colors.textColorTertiary.copy(alpha = LooksContentAlpha.disabled)
        )
    }
}

@Composable
fun UpgradeInfo(
    title: String,
    description: String,
    upgradeButtonStr: String,
    performUpgrade: () -> Unit
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {

        // Takes all width left beside the button and centers itself vertically, overriding the
        // row's top alignment.
        Column(modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(
                text = title,
                color = LooksTheme.colors.textColorPrimary,
                style = LooksTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = description,
                color = LooksTheme.colors.textColorSecondary,
                style = LooksTheme.typography.caption
            )
        }
        Spacer(modifier = Modifier.width(15.dp))
        // Pins the button to the bottom of the row when the text column is taller.
        val modifier = Modifier.align(Alignment.Bottom)
        LooksButton(modifier = modifier, onClick = performUpgrade) {
            // Kotlin's uppercase() uses the root locale, so the result does not vary with the
            // device language.
            Text(text = upgradeButtonStr.uppercase())
        }
    }
}

/**
 * Renders the account row once for each brand supplied by BrandPreviewParameter, in both light and
 * dark modes.
 */
@LightDarkPreview
@Composable
private fun AccountInfoPreview(@PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand) {
    LooksTheme(brand = brand) {
        AccountInfoPreviewContent()
    }
}

/**
 * The RowScope receiver means these labels can only be placed inside a row content lambda such as
 * a DropdownMenuItem's.
 */
@Composable
private fun RowScope.RemoveAccountMenuItemLabel() {
    Text(stringResource(id = R.string.account_settings_menu_remove_account), style = LooksTheme.typography.body2)
}

@Composable
private fun RowScope.DeleteAccountMenuItemLabel() {
    Text(stringResource(id = R.string.account_settings_menu_delete_account), style = LooksTheme.typography.body2)
}

@Composable
private fun AccountInfoPreviewContent() {
    // The Surface supplies the theme's surface color behind the row.
    Surface(color = LooksTheme.colors.surface) {
        AccountInfo(
            fullName = "Alex Sample",
            email = "alex.sample@mail.example",
            onAccountRemoveClicked = { },
            onAccountDeleteClicked = { }
        )
    }
}
