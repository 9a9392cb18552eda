/*
 * Forwards the stored MAX_EVENT_COUNT_TO_STORE value from each Preferences snapshot to unsafeFlow,
 * emitting 1000 when the key is absent.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MaxEventCountCollector<T>(
    private val unsafeFlow: FlowCollector<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value.get(MAX_EVENT_COUNT_TO_STORE)?.let {
            unsafeFlow.emit(it)
        } ?: kotlin.run {
            unsafeFlow.emit(1000)
        }
    }

}
