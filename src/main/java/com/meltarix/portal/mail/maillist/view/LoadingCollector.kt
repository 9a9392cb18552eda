/*
 * Applies each loading flag to the pull-to-refresh spinner and to the adapter's loading state.
 * Swipe-to-delete is set up again first on every emission.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(
    private val fragment: MailListFragment,
    private val binding: MailListFragmentBinding
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.setupSwipeToDelete()
        binding.swipeContainer.isRefreshing = value
        fragment.mailListAdapter.setLoading(value)
    }
}
