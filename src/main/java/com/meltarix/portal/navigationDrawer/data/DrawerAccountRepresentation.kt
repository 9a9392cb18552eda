package com.meltarix.portal.navigationDrawer.data

import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.navigationDrawer.viewmodel.AccountUuidIndicators

/**
 * An account as the drawer's account list shows it: its name and address, its unread mails and
 * whether it is the selected one.
 */
data class DrawerAccountRepresentation(
    val rowId: Long,
    val uuid: String,
    val name: String,
    val eMailAddress: String,
    val unreadMailCount: Int,
    val isSelected: Boolean,
) {
    /** The account's database id (the row id; -100 for the unified account). */
    val accountID: Long get() = rowId
}

/**
 * The account picker's row of this account; it carries the first indicator given for the account
 * in [indicators], or none.
 */
fun DrawerAccountRepresentation.toAccountItem(indicators: List<AccountUuidIndicators>): AccountItem =
    AccountItem(
        fullName = name,
        email = eMailAddress,
        accountUuid = uuid,
        quantity = unreadMailCount,
        isSelected = isSelected,
        indicatorType = indicators.firstOrNull { it.accountUuid == uuid }?.indicatorType ?: IndicatorType.None,
    )
