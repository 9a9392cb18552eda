/*
 * Collects account ids from a flow, storing each on the view model's updatedAccountId and then
 * reinitialising the swipe-to-upsell helper.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.FlowCollector

internal class AccountIdCollector(
    private val fragment: MailListFragment
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        fragment.viewModel.updatedAccountId = value
        fragment.swipeToUpsellHelper.initSwipeToUpsellHelper(fragment.currentAccountId)
    }
}
