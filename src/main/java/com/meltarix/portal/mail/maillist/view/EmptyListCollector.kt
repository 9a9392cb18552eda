/*
 * Maps each upstream adapter update to whether its new item list is empty; any value that is not a
 * MailListAdapterUpdate makes the cast throw.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.FlowCollector

class EmptyListCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit =
            collector.emit((value as MailListAdapterUpdate).newListItems.isEmpty())
}
