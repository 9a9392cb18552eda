/*
 * Scrolls the mail list straight to the top when true arrives while the fragment is at least
 * RESUMED; false values and emissions in earlier states are ignored.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.Lifecycle
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

class ScrollToTopCollector(
    private val fragment: MailListFragment,
    private val binding: MailListFragmentBinding
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.mailListView.scrollToPosition(0)
        }
    }
}
