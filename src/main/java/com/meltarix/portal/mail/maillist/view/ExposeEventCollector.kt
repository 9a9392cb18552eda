/*
 * Forwards each emitted pair, an id and its mail list entries, to the fragment's mail module
 * tracker as an expose event; nothing is sent when the tracker is null.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import kotlinx.coroutines.flow.FlowCollector

internal class ExposeEventCollector(
    private val fragment: MailListFragment
) : FlowCollector<Pair<Long, List<MailListInfo>>> {
    override suspend fun emit(value: Pair<Long, List<MailListInfo>>) {
        fragment.mailModuleTracker?.trackMailListExpose(value.first, value.second)
    }
}
