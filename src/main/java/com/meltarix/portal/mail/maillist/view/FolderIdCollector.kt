/*
 * Forwards the id of each upstream value to the downstream collector; every value must be a
 * FolderRepresentation, or the cast throws.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

class FolderIdCollector(private val collector: FlowCollector<Long>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return collector.emit((value as FolderRepresentation).id)
    }
}
