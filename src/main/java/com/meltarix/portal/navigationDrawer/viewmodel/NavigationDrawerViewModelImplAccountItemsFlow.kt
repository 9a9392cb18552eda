package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.toAccountItem

internal class NavigationDrawerViewModelImplAccountItemsFlow(

) {
    fun invoke(
        alerts:  List<AccountUuidIndicators>,
        accounts: List<DrawerAccountRepresentation>,
    ): List<AccountItem> {
        // One item per account, in account order, and each gets the whole alert list. No accounts
        // gives an empty list.
        return accounts.map { it.toAccountItem(alerts) }
    }
}
