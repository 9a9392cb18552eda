package com.meltarix.portal.android.onlinestorage.utils.viewmodel

/**
 * A value for observers that is handled once: [contentIfNotHandled] gives it to the first reader
 * only, so a re-subscribed observer does not act on it again.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
