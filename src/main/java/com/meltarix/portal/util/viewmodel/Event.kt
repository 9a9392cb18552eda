package com.meltarix.portal.util.viewmodel

/**
 * LiveData payload that is handed out once: a second observer (e.g. after rotation) gets null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
