package com.meltarix.portal.mailview.ui

import com.meltarix.portal.util.viewmodel.EventObserver

/**
 * An [EventObserver.EventLambda] that passes each event it receives to the [handler].
 */
class ObserveEventLambda(private val handler: (Any?) -> Unit) : EventObserver.EventLambda<Any?>
{
    /**
     * Every event goes to the handler unchanged, null included.
     */
    override fun execute(t: Any?) {
        handler.invoke(t)
    }
}
