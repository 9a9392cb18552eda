/*
 * Converts each adapter update into a pair of its account id and a one-element list of the
 * update's tracking info, built with the view model's mail list module adapter.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.FlowCollector

class MailListInfoCollector(
    private val collector: FlowCollector<Pair<Long, List<MailListInfo>>>,
    private val model: MailListFragmentViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val update = value as MailListAdapterUpdate
        return collector.emit(update.accountId to listOf(update.toMailListInfo(model.mailListModuleAdapter)))
    }
}
