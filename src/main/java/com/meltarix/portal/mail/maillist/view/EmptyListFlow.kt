/*
 * Exposes an untyped upstream as a Boolean flow by collecting it through EmptyListCollector, so it
 * emits true for updates that hold no items.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyListFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit =
            upstream.collect(EmptyListCollector(collector))
}
