/*
 * Delegates collection to the upstream flow and passes every value through a
 * FilterIsInstanceCollector that wraps the downstream collector.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        return upstream.collect(FilterIsInstanceCollector(collector))
    }
}
