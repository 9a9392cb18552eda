/*
 * Delegates collection to the upstream flow and passes every value through a
 * NonNullFolderIdCollector that wraps the downstream Long collector.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullFolderIdFlow(private val upstream: Flow<Any?>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        return upstream.collect(NonNullFolderIdCollector(collector))
    }
}
