/*
 * Presents an untyped upstream as a flow of FolderRepresentation by collecting it through a
 * FolderRepresentationCollector, which gets both the downstream collector and the view model.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FolderRepresentationFlow(
    private val upstream: Flow<Any?>,
    private val model: MailListFragmentViewModel
) : Flow<FolderRepresentation> {
    override suspend fun collect(collector: FlowCollector<FolderRepresentation>) {
        return upstream.collect(FolderRepresentationCollector(collector, model))
    }
}
