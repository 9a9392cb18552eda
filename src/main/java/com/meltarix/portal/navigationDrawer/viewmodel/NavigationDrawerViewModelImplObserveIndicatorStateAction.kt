package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.mail.alertcenter.repository.AccountUuidUnreadCountPair
import kotlinx.coroutines.flow.update

internal class NavigationDrawerViewModelImplObserveIndicatorStateAction(
    private val viewModel: NavigationDrawerViewModelImpl,
) {

    operator fun invoke(indicatorsState: List<AccountUuidUnreadCountPair>) {
        // This replaces the whole indicator list. An account has alerts only when its unread count
        // is above zero, so a count of 0 gives false.
        viewModel._alertCenterIndicatorState.update {
            indicatorsState.map {
                AccountUuidWithAlerts(
                    it.accountUuid,
                    it.unreadCount > 0,
                )
            }
        }
    }
}
