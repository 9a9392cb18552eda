/*
 * Forwards the IS_TRACKING2_ENABLED flag from each Preferences snapshot to unsafeFlow, emitting
 * false when the key is absent, so each snapshot yields one value.
 */
package com.meltarix.portal.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class Tracking2EnabledCollector<T>(
    private val unsafeFlow: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value.get(IS_TRACKING2_ENABLED)?.let {
            unsafeFlow.emit(it)
        } ?: kotlin.run {
            unsafeFlow.emit(false)
        }
    }

}
