/*
 * Reacts to each selected mail list representation by enabling pull-to-refresh only for folders
 * and restarting FAB visibility observation for that representation.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MailListRepresentationCollector(
    private val scope: CoroutineScope,
    private val binding: MailListFragmentBinding,
    private val fragment: MailListFragment
) : FlowCollector<MailListRepresentation?> {

    /**
     * The single running observer job, replaced on every emission.
     */
    private var fabJob: Job? = null

    override suspend fun emit(value: MailListRepresentation?) {
        value?.let {
            binding.swipeContainer.isEnabled = it is FolderRepresentation
        }

        // Cancelling first stops the old observer from applying an outdated representation. A null
        // value still restarts observation but leaves the swipe state as it was.
        fabJob?.cancel()
        fabJob = scope.launch {
            FabVisibilityObserver(fragment, value).observe()
        }
    }
}
