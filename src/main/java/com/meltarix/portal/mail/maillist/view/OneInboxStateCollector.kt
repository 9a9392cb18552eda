/*
 * Relays each one-inbox state change to the fragment.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.FlowCollector

class OneInboxStateCollector(
    private val mailListFragment: MailListFragment
) : FlowCollector<MailListFragmentViewModel.OneInboxState> {

    override suspend fun emit(value: (MailListFragmentViewModel.OneInboxState)) {
        // When the state carries no account UUID, the view model's current account UUID is used
        // instead.
        mailListFragment.onOneInboxChangedInternal(value.oneInboxChosen, value.changedByUser, value.accountUUid ?: mailListFragment.viewModel.getAccountUuid())
    }
}
