/*
 * Renders an account switcher: the current account row sits on top, and while the caller's
 * expanded flag is true, the other accounts slide in below at half opacity. AccountPicker chooses
 * the current account and routes taps. AccountInformationForPicker draws one row with an optional
 * status dot and, at its end, either a rotating arrow from DropDownIcon or a quantity badge.
 * Expansion is not stored here: taps only call back, so the caller must update expandedState
 * before the list or arrow changes. The previews show two-account and long-text cases in light and
 * dark for each brand.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * Main entry to load Account Picker
 * @param accountItems List of AccountItem
 * @param onAccountListExpandedStateChanged Callback triggered when user tap on drop down arrow
 * @param onCurrentAccountItemClicked Callback triggered when user tap on current account
 * @param expandedState Expand Picker list but not updating State
 * @param onAccountSelected Callback triggered when selected account changed by user from drop down list
 */
@Composable
fun AccountPicker(
    accountItems: List<AccountItem>,
    expandedState: State<Boolean>,
    onAccountListExpandedStateChanged: (Boolean) -> Unit,
    onAccountSelected: (AccountItem) -> Unit,
    onCurrentAccountItemClicked: (AccountItem) -> Unit
) {
    // Reading the state here makes this composable recompose whenever the caller flips the flag,
    // and all lambdas below capture this one snapshot.
    val expandedStateValue = expandedState.value
    // Picks the account flagged isSelected and falls back to the first one. With [A, B(selected)]
    // this is B, with no flag it is A, and with an empty list it is null and no header is drawn.
    // The choice is only recomputed when the accountItems key changes.
    val item = remember(accountItems) {
        accountItems.find { it.isSelected } ?: accountItems.firstOrNull()
    }

    Column(
        modifier = Modifier.testTag("Account Picker")
    ) {
        if (item != null) {
            // With a single account there is no arrow, so that row can show the quantity badge
            // instead.
            val hasMultipleAccounts = accountItems.size > 1
            val indicatorColor = item.indicatorType.getComposeColor()
            // Sends the inverse of the flag captured at build time: a collapsed picker sends true
            // and an expanded one sends false. Keying on both values rebuilds the lambda after
            // each change, so it never sends a stale value.
            val onArrowClicked = remember(expandedStateValue, onAccountListExpandedStateChanged) {
                { onAccountListExpandedStateChanged(!expandedStateValue) }
            }

            AccountInformationForPicker(
                item = item,
                shouldShowDropDown = hasMultipleAccounts,
                isAccountListExpanded = expandedStateValue,
                indicatorColor = indicatorColor,
                onDropDownArrowClicked = onArrowClicked,
                onDropDownBodyClicked = {
                    if (expandedStateValue && accountItems.size > 1) {
                        // While the list is open with several accounts, a header tap asks to
                        // collapse. The current-account callback fires only when the list is
                        // closed or there is just one account.
                        onAccountListExpandedStateChanged(false)
                    } else {
                        onCurrentAccountItemClicked.invoke(item)
                    }
                }
            )
        }
        // Height animates in and out, and visibility follows only the caller's flag, even when the
        // header is missing.
        AnimatedVisibility(
            visible = expandedStateValue,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // The 0.5 alpha dims all non-current rows as one group.
            Column(
                modifier = Modifier.alpha(.5f)
            ) {
                // Lists every account not flagged isSelected. If none was flagged, the first
                // account appears both here and in the header. These rows never show an arrow;
                // tapping one reports that account.
                accountItems.filterNot { it.isSelected }.forEach { account ->
                    AccountInformationForPicker(
                        item = account,
                        shouldShowDropDown = false,
                        isAccountListExpanded = expandedStateValue,
                        indicatorColor = account.indicatorType.getComposeColor(),
                        onDropDownArrowClicked = {},
                        onDropDownBodyClicked = remember(onAccountSelected, account) {
                            { onAccountSelected(account) }
                        },
                    )
                }

            }
        }
    }
}

/**
 * Account Picker header representation
 * @param item selected account
 * @param shouldShowDropDown , bool to make Account Picker Functional
 * Functional means, single tap on drop down section , it will show all available accounts
 *
 * @param isAccountListExpanded , bool to mention that are already dropdown list displayed or not
 * @param onDropDownArrowClicked , Event that will be triggered whenever we will tap on drop down tile
 * @param onDropDownBodyClicked, Event that will be triggered whenever we will tap on the account row
 */
@Composable
private fun AccountInformationForPicker(
    item: AccountItem,
    shouldShowDropDown: Boolean,
    isAccountListExpanded: Boolean,
    indicatorColor: Color?,
    onDropDownArrowClicked: () -> Unit,
    onDropDownBodyClicked: () -> Unit,
) {
    // clickable comes before padding, so the 16 dp side padding is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onDropDownBodyClicked)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the account text all width left after the arrow or badge, so those
        // trailing items keep their natural size.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            AccountDetailCore(
                fullName = item.fullName,
                email = item.email,
                isTruncate = true,
                statusIndicator = {
                    indicatorColor?.let {
                        // An 8 dp circle in the top-end corner of the status slot. It is drawn
                        // only when getComposeColor gave a non-null color for this row's indicator
                        // type.
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .clip(CircleShape)
                                .align(Alignment.TopEnd)
                                .background(indicatorColor)
                        )
                    }
                }
            )
        }

        // The arrow takes precedence. A badge appears only when there is no arrow and quantity is
        // positive: quantity 1 shows "1", and 0 or less shows nothing.
        if (shouldShowDropDown) {
            DropDownIcon(
                isAccountListExpanded = isAccountListExpanded,
                onClick = onDropDownArrowClicked
            )
        } else if (item.quantity > 0) {
            Box(
                modifier = Modifier
                    .background(
                        color = getBackgroundColor(),
                        shape = RoundedCornerShape(10.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The text color comes from looksContentColorFor on the same background as the
                // badge, so the number follows the badge color.
                Text(
                    text = item.quantity.toString(),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = looksContentColorFor(backgroundColor = getBackgroundColor()),
                    style = LooksTheme.typography.caption
                )
            }
        }
    }
}

/**
 * A 24 dp circular button whose ExpandMore icon turns 180 degrees over 250 ms when the list opens
 * and turns back when it closes. Only the caller's flag drives the angle.
 */
@Composable
private fun DropDownIcon(isAccountListExpanded: Boolean, onClick: () -> Unit) {
    LooksIconButton(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape),
        onClick = onClick,
    ) {

        val angleState = animateFloatAsState(
            targetValue = if (isAccountListExpanded) 180f else 0f,
            animationSpec = tween(
                durationMillis = 250
            ),
            label = "AccountInfoView expanded animation"
        )
        Icon(
            imageVector = Icons.Filled.ExpandMore,
            modifier = Modifier.rotate(
                angleState.value
            ), contentDescription = null, tint = if (isEueBrandLightMode()) {
                // In the isEueBrandLightMode case, the arrow uses the same content color as the
                // badge. Otherwise it uses the theme's tertiary text color.
                looksContentColorFor(
                    backgroundColor = getBackgroundColor(),
                )
            } else {
                LooksTheme.colors.textColorTertiary
            }
        )

    }
}

/**
 * The first picker has two entries with the same name, email and uuid that differ only in
 * isSelected, so the open list shows a copy of the header account. The second picker has two
 * distinct accounts.
 */
@LightDarkPreview
@Composable
private fun AccountPickerPreview(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand
) {
    LooksTheme(brand = brand) {
        Column(
        ) {

            AccountPicker(
                onAccountListExpandedStateChanged = {},
                onAccountSelected = {},
                accountItems = listOf(
                    AccountItem(
                        fullName = "Alex Sample",
                        email = "alex.sample@mail.example",
                        accountUuid = "1",
                        indicatorType = IndicatorType.None,
                        isSelected = true
                    ),
                    AccountItem(
                        fullName = "Alex Sample",
                        email = "alex.sample@mail.example",
                        accountUuid = "1",
                        indicatorType = IndicatorType.None,
                        isSelected = false
                    )
                ),
                expandedState = remember {
                    // Starts expanded, and the callbacks do nothing, so the preview stays open and
                    // ignores taps.
                    mutableStateOf(true)
                },
                onCurrentAccountItemClicked = {}
            )
            AccountPicker(
                onAccountListExpandedStateChanged = {},
                onAccountSelected = {},
                accountItems = listOf(
                    AccountItem(
                        fullName = "Alex Sample",
                        email = "alex.sample@mail.example",
                        accountUuid = "1",
                        indicatorType = IndicatorType.None,
                        isSelected = true
                    ),
                    AccountItem(
                        fullName = "Sam Tester",
                        email = "sam.tester@box.example",
                        accountUuid = "2",
                        indicatorType = IndicatorType.None
                    )
                ),
                expandedState = remember {
                    mutableStateOf(true)
                },
                onCurrentAccountItemClicked = {}
            )
        }
    }
}

/**
 * Checks very long names and emails in both the header and the open list. The second account has
 * an AlertCenter indicator and quantity 1, so its row can show a status dot and the "1" badge.
 */
@LightDarkPreview
@Composable
private fun AccountPickerPreviewForLongName(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand
) {
    LooksTheme(brand = brand) {
        Column(
        ) {

            AccountPicker(
                onAccountListExpandedStateChanged = {},
                onAccountSelected = {},
                accountItems = listOf(
                    AccountItem(
                        fullName = "Alex SampleAlex SampleAlex SampleAlex SampleAlex SampleAlex SampleAlex SampleAlex SampleAlex SampleAlex Sample",
                        email = "alex.sample@mailalex.sample@mailalex.sample@mailalex.sample@mailalex.sample@mailalex.sample@mailalex.sample@mail.example",
                        accountUuid = "1",
                        indicatorType = IndicatorType.None,
                        isSelected = true
                    ),
                    AccountItem(
                        fullName = "Jo.Sampledejo.SampleJo.SampleJo.SampleJo.SampleJo.SampleJo.SampleJo.SampleJo.Sample",
                        email = "jo.sample@mailjo.sample@mailjo.sample@mailjo.sample@mailjo.sample@mailjo.sample@mailjo.sample@mail55.example",
                        accountUuid = "1",
                        isSelected = false,
                        indicatorType = IndicatorType.AlertCenter,
                        quantity = 1
                    )
                ),
                expandedState = remember {
                    // Kept open so the non-current row, with its badge, is visible in the preview.
                    mutableStateOf(true)
                },
                onCurrentAccountItemClicked = {}
            )

        }
    }
}
