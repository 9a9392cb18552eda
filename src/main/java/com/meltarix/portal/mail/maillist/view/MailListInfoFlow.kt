/*
 * Exposes an untyped upstream of adapter updates as a flow of account id and MailListInfo list
 * pairs by collecting it through MailListInfoCollector with the view model.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MailListInfoFlow(private val upstream: Flow<Any?>, private val model: MailListFragmentViewModel) :
        Flow<Pair<Long, List<MailListInfo>>> {
    override suspend fun collect(collector: FlowCollector<Pair<Long, List<MailListInfo>>>) {
        return upstream.collect(MailListInfoCollector(collector, model))
    }
}
