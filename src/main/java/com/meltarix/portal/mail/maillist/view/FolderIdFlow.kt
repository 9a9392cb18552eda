/*
 * Turns an upstream of folder representations into a flow of their ids by collecting it through
 * FolderIdCollector.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FolderIdFlow(private val upstream: Flow<Any?>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        return upstream.collect(FolderIdCollector(collector))
    }
}
