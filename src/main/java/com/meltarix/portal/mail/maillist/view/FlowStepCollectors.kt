package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Passes on only the folder representations among the values.
 */
class FilterIsInstanceCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FolderRepresentation) collector.emit(value)
    }
}

/**
 * Passes on the folder ids that are not null.
 */
class NonNullFolderIdCollector(private val collector: FlowCollector<Long>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Long?)?.let { collector.emit(it) }
    }
}

/**
 * Turns each folder into its stored representation; a folder without one is dropped.
 */
class FolderRepresentationCollector(
    private val collector: FlowCollector<FolderRepresentation>,
    private val model: MailListFragmentViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        model.mailListRepo.getFolderFlow(value as Folder).firstOrNull()?.let { collector.emit(it) }
    }
}

/**
 * Publishes a newly shown list to the view model's list flow; clearing the list publishes nothing.
 */
internal suspend fun currentMailListUpdate(model: MailListFragmentViewModel, value: com.meltarix.portal.mail.maillist.data.MailListRepresentation?) {
    if (value != null) model.publishMailListRepresentation(value)
}
