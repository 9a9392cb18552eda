/*
 * Collects the selected mail list representation flow into a new MailListRepresentationCollector,
 * which uses the given scope to launch its FAB jobs; the call suspends while collecting.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.CoroutineScope

internal class MailListRepresentationCollection(
    private val fragment: MailListFragment,
    private val binding: MailListFragmentBinding
) {

    suspend fun collectRepresentations(scope: CoroutineScope) {
        fragment.viewModel.selectedMailListRepresentationFlow
            .collect(MailListRepresentationCollector(scope, binding, fragment))
    }
}
