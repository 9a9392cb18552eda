package com.meltarix.portal.util.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes LiveData of [Event]s and hands each event's content on once; an event already handled
 * (e.g. seen again after a rotation) is skipped.
 */
class EventObserver<T>(private val onEventUnhandledContent: EventLambda<T>) : Observer<Event<T>> {

    /**
     * For Kotlin lambdas and Java method references alike.
     */
    fun interface EventLambda<T> {
        fun execute(t: T)
    }

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent.execute(it) }
    }
}

/**
 * An observer that hands each unhandled event's content to handler.
 */
fun <T> observeEvent(handler: (T) -> Unit): EventObserver<T> = EventObserver { handler(it) }

fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, handler: (T) -> Unit) {
    observe(owner, EventObserver { handler(it) })
}
